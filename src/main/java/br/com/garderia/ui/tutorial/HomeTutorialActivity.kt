package br.com.garderia.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import br.com.garderia.R
import br.com.garderia.ui.common.MainActivity

import dagger.android.support.DaggerAppCompatActivity

/**
 * One-page tour of the logged-in home screen. HomeFragment finishes MainActivity when it opens
 * this screen, so closing it goes back to MainActivity when nothing is left below it in the task;
 * opened from anywhere else it just finishes.
 */
class HomeTutorialActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_tutorial)

        // The tutorial layout is full screen and has no action bar.
        supportActionBar?.hide()

        findViewById<TextView>(R.id.btnHomeTutorialUnderstood).setOnClickListener { closeTutorial() }
        findViewById<TextView>(R.id.tvHomeTutorialSkip).setOnClickListener { closeTutorial() }
    }

    /**
     * Back goes through closeTutorial, so MainActivity is still reopened when it is needed.
     */
    override fun onBackPressed() {
        closeTutorial()
    }

    private fun closeTutorial() {
        // This is true when HomeFragment finished MainActivity below, leaving this screen alone in
        // the task.
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
}
