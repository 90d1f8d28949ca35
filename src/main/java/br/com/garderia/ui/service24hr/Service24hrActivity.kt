/*
 * Contact screen for round-the-clock support. onCreate inflates the layout, then wires two dial
 * buttons, an e-mail button, the custom toolbar title and its back arrow. Each onResume logs a
 * screen view to Firebase Analytics under the activity's class name, so returning to the screen
 * logs it again.
 */
package br.com.garderia.ui.service24hr

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import br.com.garderia.R
import br.com.garderia.util.FirebaseAnalyticsUtil
import com.google.firebase.analytics.FirebaseAnalytics

class Service24hrActivity : AppCompatActivity() {

    /**
     * Set in onCreate, which runs before onResume reads it.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contato)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // These helpers look up views, so they must run after setContentView.
        init()
        configureToolbar()
        onPreviousScreen()
    }

    override fun onResume() {
        super.onResume()

        // simpleName is null only for anonymous classes, so the !! holds for this named class.
        val name: String = this::class.simpleName!!
        FirebaseAnalyticsUtil.logScreenView(mFirebaseAnalytics, "Contato 24h", name)
    }

    private fun init(){
        findViewById<AppCompatButton>(R.id.btnLigar1).setOnClickListener {
            val phoneNumer: String = getString(R.string.contato_telefone_1)
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumer"))
            startActivity(intent)
        }

        findViewById<AppCompatButton>(R.id.btnLigar2).setOnClickListener {
            val phoneNumer: String = getString(R.string.contato_telefone_2)
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumer"))
            startActivity(intent)
        }

        findViewById<AppCompatButton>(R.id.btnEnviarEmail).setOnClickListener {
            val email: String = getString(R.string.contato_email)
            val uri: Uri = Uri.parse("mailto:$email").buildUpon().build()
            // SENDTO with a mailto URI restricts handlers to e-mail apps; the chooser uses the
            // toolbar title as its heading.
            val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
            startActivity(Intent.createChooser(emailIntent, getString(R.string.toolbar_service24h_title)))
        }
    }

    private fun configureToolbar() {
        // Oculta nativa toolbar
        supportActionBar?.hide()

        findViewById<TextView>(R.id.tvToolbarTitle).apply {
            this.textSize = 20f
            this.text = getString(R.string.toolbar_service24h_title)
        }
    }

    private fun onPreviousScreen() {
        // tratando evento da seta (Voltar)
        findViewById<ImageView>(R.id.imgvBackArrowWhite).setOnClickListener {
            // Gives the arrow the same effect as the system back action.
            onBackPressed()
        }
    }

}
