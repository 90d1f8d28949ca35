/*
 * Shows the institute information screen with a toolbar, a back arrow and a tappable portability
 * section that opens PortabilityActivity. onCreate sets the content view before wiring the
 * listeners, because each findViewById lookup needs that layout to be inflated first.
 */
package br.com.garderia.ui.benefitSimulator.instituteInformation

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.garderia.R

class InstituteInformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_institute_information)
        setupToolbar()
        openPortability()
        onPreviousScreen()
    }

    fun setupToolbar(){
        // Looks up the same title view twice, once to set the text and once to set a 20 sp size.
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.simulator_toolbar_title)
        findViewById<TextView>(R.id.tvToolbarTitle).textSize = 20F
    }

    private fun onPreviousScreen(){
        // Calls onBackPressed and then finish, so this activity ends after the tap even if the
        // back handling does not close it.
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener(){
            onBackPressed()
            finish()
        }
    }

    private fun openPortability(){
        // Each tap starts a new PortabilityActivity on top of this one.
        findViewById<ConstraintLayout>(R.id.clPortabilidade).setOnClickListener(){
            val intent = Intent(this, PortabilityActivity::class.java)
            startActivity(intent)
        }
    }
}
