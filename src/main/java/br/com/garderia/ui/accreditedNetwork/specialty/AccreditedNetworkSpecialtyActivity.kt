/*
 * Lists specialties for the accredited network, lets the user filter them by text and passes the
 * chosen one to the general filter screen. The activity attaches itself to the view model and
 * starts a load. The view callbacks buildList and tratarErro then replace the loading panel
 * clAtualizando with the list, an empty-state message or the clAtualizar panel. The toolbar's
 * update icon asks for confirmation before it calls updateDatabase.
 * showNotificationDatabaseUpdated posts a system notification saying the data is ready.
 */
package br.com.garderia.ui.accreditedNetwork.specialty

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.filterGeneral.FilterGeneralActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.AccreditedNetworkSpecialtyViewModel

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_accredited_network_specialty.*

import javax.inject.Inject

class AccreditedNetworkSpecialtyActivity : DaggerAppCompatActivity(),
    AccreditedNetworkSpecialtyView {

    @Inject
    lateinit var viewModel: AccreditedNetworkSpecialtyViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accredited_network_specialty)

        setupToolbar()
        initView()
        onPreviousScreen()
        monitoreSearch()

        configureButtonToolbar()
    }

    private fun initView() {
        // Replaces the injected instance with the one the ViewModelProvider keeps for this
        // activity, which survives configuration changes. attachView runs before start, so this
        // view is in place for any callback.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AccreditedNetworkSpecialtyViewModel::class.java)

        viewModel.attachView(this)

        viewModel.start()

        // Stays visible until buildList or tratarErro hides it.
        clAtualizando.visibility = View.VISIBLE

        // Retry: starts the load again and swaps the clAtualizar panel for the loading panel.
        btnAtualizar.setOnClickListener {
            viewModel.start()

            clAtualizando.visibility = View.VISIBLE
            clAtualizar.visibility = View.GONE
        }
    }

    fun monitoreSearch(){
        edSearchSpecialties.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Searches on every keystroke, passing the whole current text rather than only
                    // the changed part.
                    viewModel.search(s.toString())
            }

        })
    }

    private fun setupToolbar(){
        // Keeps the keyboard closed on entry even though the search field is on screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        supportActionBar?.hide()

        tvToolbarTitle.textSize = 20F
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.visibility = View.VISIBLE

        imgvUpdate.visibility = View.VISIBLE
    }

    private fun onPreviousScreen(){
        imgvBackArrowWhite.setOnClickListener { onBackPressed() }
    }

    override fun buildList(
        list: List<String>
    ) {
        // Both panels are hidden whatever the result, since a result, even an empty one, ends the
        // loading state.
        clAtualizando?.visibility = View.GONE
        clAtualizar?.visibility = View.GONE

        if (list.isNotEmpty()) {
            // Tapping a specialty stores it in AccreditedNetworkManager, opens
            // FilterGeneralActivity and finishes this screen, so going back from the filter does
            // not return here.
            val adapter = AccreditedNetworkSpecialtyAdapter(list) {
                AccreditedNetworkManager.specialty = it
                val intent = Intent(this, FilterGeneralActivity::class.java)
                startActivity(intent)
                finish()
            }
            recyclerViewSpecialties?.visibility = View.VISIBLE
            recyclerViewSpecialties?.adapter = adapter
            imgvEmptyFiltersLayout?.visibility = View.GONE
            tvNoFiltersLabel?.visibility = View.GONE
            tvNoFiltersSubLabel?.visibility = View.GONE
        } else {
            // An empty list hides the list and shows the empty-state image and texts instead.
            recyclerViewSpecialties?.visibility = View.GONE
            imgvEmptyFiltersLayout?.visibility = View.VISIBLE
            tvNoFiltersLabel?.visibility = View.VISIBLE
            tvNoFiltersSubLabel?.visibility = View.VISIBLE
        }
    }

    override fun tratarErro() {
        // Error path: hides the loading panel and shows clAtualizar in its place.
        clAtualizando.visibility = View.GONE
        clAtualizar.visibility = View.VISIBLE
    }

    private fun configureButtonToolbar(){
        imgvFavoritesWhite.setOnClickListener {
            startActivity(Intent(this, AccreditedNetworkFavoritesListActivity::class.java))
        }

        // Asks for confirmation first. The positive button calls updateDatabase, shows the loading
        // panel and hides the list. The negative button only closes the dialog.
        imgvUpdate.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle( "Atualização de rede credenciada")
            builder.setMessage( "Gostaria de atualizar o banco de dados de rede credenciada? " +
                    "\nEsse procedimento pode levar alguns minutos e tem um alto consumo de dados, recomendamos que seja feito no Wifi, " +
                    "você pode navegar pelo aplicativo e informaremos assim que for atualizado")
            builder.setPositiveButton( "Atualizar agora",
                DialogInterface.OnClickListener { di, i ->
                    viewModel.updateDatabase()
                    clAtualizando.visibility = View.VISIBLE
                    recyclerViewSpecialties.visibility = View.GONE
                })
            builder.setNegativeButton( "Atualizar mais tarde",
                DialogInterface.OnClickListener { dialog, which ->
                })
            builder.show()
        }
    }

    override fun showNotificationDatabaseUpdated() {
        // This id names both the builder's channel and the channel created below, so the two must
        // match.
        val CHANNEL_ID = "garderia"
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle("Rede credenciada atualizada!")
            .setContentText("O banco de dados da rede credenciada foi atualizado e esta pronto para uso")
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(this)) {

            // Notification channels exist only from Android O onward, and creating an existing
            // channel again has no effect. On older versions the channel id is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(CHANNEL_ID, "Fundo Exemplo", importance)
                createNotificationChannel(channel)
            }

            // A fixed id of 0 means a later notification replaces an earlier one that is still
            // showing.
            notify(0, builder.build())
        }
    }
}
