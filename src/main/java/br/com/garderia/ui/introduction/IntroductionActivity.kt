/*
 * Shows a three-slide introduction in a ViewPager with a row of page dots, then opens
 * HomeNotLoggedActivity from either the skip button or the slide button on the last slide.
 * onCreate fills layouts, draws the first dots, registers the page listener and sets the adapter.
 * On each page change the listener redraws the dots and toggles skip. The 1-based page number from
 * getPaginaAtual drives both the skip toggle and the choice in continuarIntroducao between
 * advancing and leaving.
 */
package br.com.garderia.ui.introduction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.garderia.R
import br.com.garderia.ui.home.HomeNotLoggedActivity
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_introduction.*

class IntroductionActivity : DaggerAppCompatActivity() {

    // Slide layouts in display order; its size sets the page count, the dot count and the
    // last-page test, so it must be filled before the dots or the adapter are used.
    lateinit var layouts: Array<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_introduction)
        supportActionBar?.hide()

        // The OK result with "result" set to true is stored up front, so the caller receives it
        // however this activity finishes.
        val returnIntent = Intent()
        returnIntent.putExtra("result", true)
        setResult(Activity.RESULT_OK, returnIntent)

        layouts = arrayOf(R.layout.introduction_slide_1, R.layout.introduction_slide_2, R.layout.introduction_slide_3)

        // Dots are drawn here for the first page because onPageSelected fires only on later page
        // changes.
        adicionarDots(0)

        introductionViewPager.addOnPageChangeListener(introductionViewPageChangeListener)

        introductionViewPager.adapter = IntroductionViewPagerAdapter()

        skipIntroduction.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                exibirLogin()
            }
        })
    }

    private val introductionViewPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            adicionarDots(position)
            // getPaginaAtual is 1-based, so with three slides this holds only at currentItem 2,
            // where skip is hidden.
            if (getPaginaAtual() == layouts.size) {
                skipIntroduction.visibility = View.GONE
            } else {
                skipIntroduction.visibility = View.VISIBLE
            }
        }

    }

    inner class IntroductionViewPagerAdapter : PagerAdapter() {

        private lateinit var layoutInflater: LayoutInflater

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without attaching and added by hand below; every slide layout needs an
            // introductionButton, or the listener call below fails.
            val view = layoutInflater.inflate(layouts[position], container, false) as ViewGroup
            val introductionButton = view.findViewById<Button>(R.id.introductionButton)
            introductionButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    continuarIntroducao()
                }
            })
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, ob: Any) {
            val view = ob
            container.removeView(view as View)
        }
    }

    // getPaginaAtual is one ahead of currentItem, so assigning it moves to the next slide: on
    // slide 1 it sets item 1, while on slide 3 the value 3 is not below size 3 and login opens.
    fun continuarIntroducao() {
        var paginaAtual = getPaginaAtual()

        if (paginaAtual < layouts.size) {
            introductionViewPager.currentItem = paginaAtual
        } else {
            exibirLogin()
        }
    }

    // Rebuilds the whole dot row on each call: the first page uses the red active/inactive pair,
    // later pages the white pair, and each dot gets a 30-pixel right margin.
    private fun adicionarDots(paginaAtual: Int) {
        val dots = arrayOfNulls<ImageView>(layouts.size)
        layoutDots.removeAllViews()

        val dotVermelho: Int
        val dotBranco: Int
        if (paginaAtual == 0) {
            dotVermelho = R.drawable.ic_dot_red_ativo
            dotBranco = R.drawable.ic_dot_red_inativo
        } else {
            dotVermelho = R.drawable.ic_dot_white_ativo
            dotBranco = R.drawable.ic_dot_white_inativo
        }

        for (i in dots.indices) {
            dots[i] = ImageView(this)
            if (paginaAtual == i) {
                dots[i]!!.setImageResource(dotVermelho)
            } else {
                dots[i]!!.setImageResource(dotBranco)
            }
            dots[i]!!.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            val mlp = dots[i]!!.layoutParams as ViewGroup.MarginLayoutParams
            mlp.setMargins(0, 0, 30, 0)
            layoutDots.addView(dots[i])
        }
    }

    private fun exibirLogin() {
        val intent = Intent(this, HomeNotLoggedActivity::class.java)
        startActivity(intent)
        // Finishing drops the introduction from the back stack, so back on the login screen does
        // not return here.
        finish()
    }

    // 1-based number of the current slide, or -1 when the pager is missing
    private fun getPaginaAtual(): Int {
        return if (introductionViewPager != null) {
            introductionViewPager.currentItem + 1
        } else {
            -1
        }
    }
}
