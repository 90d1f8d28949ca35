/*
 * Shows a six-page swipeable tutorial in a ViewPager with a row of dot indicators, then opens
 * RefundActivity and finishes itself. onCreate fills layouts before anything reads it, because the
 * dot drawing, the adapter and nextTutorialScreen all depend on its size or entries. Each page
 * selection redraws the dots. Tapping the image on a page advances the pager, and on the last page
 * or through the skip button it hands off to the refund screen. A RESULT_OK with "result" set to
 * true is registered at creation, so the caller gets it however the screen closes.
 */
package br.com.garderia.ui.onboardingRefund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import br.com.garderia.R
import br.com.garderia.ui.refund.RefundActivity
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_on_boarding_refund.*

class OnBoardingRefundActivity : DaggerAppCompatActivity() {

    // Assigned in onCreate; reading it before then throws because it is lateinit.
    lateinit var layouts: Array<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding_refund)

        supportActionBar?.hide()

        // Set before any navigation so that every way of finishing, including the back button,
        // returns RESULT_OK with result=true.
        val returnIntent = Intent()
        returnIntent.putExtra("result", true)
        setResult(Activity.RESULT_OK, returnIntent)

        layouts = arrayOf(
            R.layout.onboarding_step_01,
            R.layout.onboarding_step_02,
            R.layout.onboarding_step_03,
            R.layout.onboarding_step_04,
            R.layout.onboarding_step_05,
            R.layout.onboarding_step_06
        )

        // Draws the indicator for page 0 up front, since the listener only redraws on later page
        // selections.
        addDots(0)
        vpOnBoardingRefund.addOnPageChangeListener(onboardingViewPagerChangeListener)

        vpOnBoardingRefund.adapter = OnBoardingRefundViewPagerAdaper()

        skipOnBoardingRefund.setOnClickListener {
            showRefunds()
        }
    }

    private val onboardingViewPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(p0: Int) {

        }

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

        }

        override fun onPageSelected(position: Int) {
            addDots(position)
        }

    }

    // Uses the index after the current page: on index 2 the target is 3, which is below 6, so the
    // pager moves there; on index 5 the target is 6, which is not below 6, so the refund screen
    // opens.
    fun nextTutorialScreen() {
        val currentPage = getCurrentPage()
        if (currentPage < layouts.size) {
            vpOnBoardingRefund.currentItem = currentPage
        } else {
            showRefunds()
        }
    }

    private fun showRefunds() {
        val intent = Intent(this@OnBoardingRefundActivity, RefundActivity::class.java)
        startActivity(intent)
        finish()
    }

    // Rebuilds the whole indicator on each call: it clears the container and adds one ImageView
    // per layout, with the active drawable only at currentPage and a 30px right margin on each
    // dot.
    private fun addDots(currentPage: Int) {
        val dots = arrayOfNulls<ImageView>(layouts.size)
        layoutDotsOnBoarding.removeAllViews()
        for (i in dots.indices) {
            val imageView = ImageView(this)
            if (currentPage == i) {
                imageView.setImageResource(R.drawable.ic_dot_white_ativo)
            } else {
                imageView.setImageResource(R.drawable.ic_dot_white_inativo)
            }
            imageView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams, and the
            // margin is set on the same object already attached to the view.
            val imageViewLayoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
            imageViewLayoutParams.setMargins(0, 0, 30, 0)
            layoutDotsOnBoarding.addView(imageView)
        }
    }

    // Returns the index of the page after the current one, or -1 if the pager is absent
    private fun getCurrentPage(): Int {
        return if(vpOnBoardingRefund != null) {
            vpOnBoardingRefund.currentItem + 1
        } else {
            -1
        }
    }

    // Inflates a fresh view for each page and returns that view as the page key, so every page
    // layout must contain an ImageView with id ivOnBoardingTutorialSteps to wire the advance tap.
    inner class OnBoardingRefundViewPagerAdaper : PagerAdapter() {

        private var layoutInflater: LayoutInflater? = null

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val layout =
                layoutInflater!!.inflate(layouts[position], container, false) as ViewGroup

            layout.findViewById<ImageView>(R.id.ivOnBoardingTutorialSteps).setOnClickListener {
                nextTutorialScreen()
            }

            container.addView(layout)
            return layout
        }

        /**
         * Matches because instantiateItem returns the inflated view itself as the key.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return layouts.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view: View = obj as View
            container.removeView(view)
        }
    }
}
