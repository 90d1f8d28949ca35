/*
 * Shows the details of one accredited clinic and lets the user favorite, unfavorite, call, share
 * or get directions to it. onCreate fills the header from AccreditedNetworkManager.clinicSelected,
 * then hands this activity to the view model through attachView. The view model can then overwrite
 * the fields through the AccreditedNetworkListDetailView callbacks. The favorite and unfavorite
 * handlers read the clinic from the intent extra keyed by ACCREDITED_DETAIL. The call, share and
 * directions handlers read back whatever the text views show when clicked.
 */
package br.com.garderia.ui.accreditedNetwork.accreditedNetworkListDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import br.com.garderia.R
import br.com.garderia.db.entity.FavoriteClinicEntity
import br.com.garderia.db.transform.TransformMapperFavoriteClinic
import br.com.garderia.ui.accreditedNetwork.favoriteList.AccreditedNetworkFavoritesListActivity
import br.com.garderia.ui.accreditedNetwork.manager.AccreditedNetworkManager
import br.com.garderia.viewmodel.AccreditedNetworkListDetailViewModel
import br.com.garderia.vo.ClinicResponse
import br.com.garderia.vo.FavoriteClinic

import dagger.android.support.DaggerAppCompatActivity

import kotlinx.android.synthetic.main.activity_accredited_network_list_detail.*

import java.io.Serializable

import javax.inject.Inject

/**
 * Implements the detail view interface, so the view model can push name, address, email, phone and
 * plans into this screen.
 */
class AccreditedNetworkListDetailActivity : DaggerAppCompatActivity(), AccreditedNetworkListDetailView, Serializable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injected, but configureDetail replaces it with the instance from ViewModelProviders, and the
     * view is attached to that later instance.
     */
    @Inject
    lateinit var viewModel: AccreditedNetworkListDetailViewModel

    companion object {
        /**
         * Intent extra key shared by both clinic types this screen accepts. It is the class's
         * simple name, e.g. "AccreditedNetworkListDetailActivity".
         */
        val ACCREDITED_DETAIL: String = AccreditedNetworkListDetailActivity::class.java.simpleName
    }

    /**
     * The click listeners are only registered here and run later, by which time configureDetail
     * has already replaced viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accredited_network_list_detail)

        setupToolbar()
        onPreviousScreen()
        configureDetail()
        configureCall()
        configureShare()
        configureLocation()
        addToFavoritesList()
        removeFromFavoritesList()
        configureClickButtonsToolbar()
    }

    private fun configureDetail() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AccreditedNetworkListDetailViewModel::class.java)
        // attachView comes before start and isFavoriteListEmpty, so the view is in place before
        // either runs.
        viewModel.apply {
            attachView(this@AccreditedNetworkListDetailActivity)
            start()
            isFavoriteListEmpty()
        }
        // If no clinic was selected, the fields keep their layout defaults until a callback fills
        // them.
        val clinic = AccreditedNetworkManager.clinicSelected
        clinic?.let {
            tvMainDetailTitle.text = it.name
            // Example: address "Rua A, 10", neighborhood "Centro", city "Recife", state "PE" gives
            // "Rua A, 10 - Centro, Recife -  PE", with two spaces before the state.
            tvAddressDetail.text = "${it.address} - ${it.neighborhood}, ${it.city} -  ${it.state}"
            // The website field shows the clinic's email, here and in both callbacks.
            tvWebsite.text = it.email
        }
    }

    override fun buildLayout(name: String, address: String, email: String) {
        tvMainDetailTitle.text = name
        tvAddressDetail.text = address
        tvWebsite.text = email
    }

    override fun buildLayoutPhone(phone: String) {
        tvPhoneDetail.text = phone
    }

    override fun buildLayoutPlans(list: List<String>) {
        // Puts one plan per line; an empty list leaves the field blank.
        tvPlans.text = TextUtils.join("\n", list)
    }

    private fun setupToolbar() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        tvToolbarTitle.textSize = 20f
        tvToolbarTitle.text = getString(R.string.rede_credenciada_label)
        imgvFavoritesWhite.setVisibility(View.VISIBLE)
    }

    private fun onPreviousScreen() {
        // Runs the normal back handling, then also calls finish.
        imgvBackArrowWhite.setOnClickListener { onBackPressed(); finish() }
    }

    private fun addToFavoritesList() {
        favoriteButton.setOnClickListener {
            // The extra may hold a ClinicResponse, which is converted first, or a FavoriteClinic.
            // Any other type, or null, adds nothing, yet the buttons below still toggle.
            val clinic = intent.getSerializableExtra(ACCREDITED_DETAIL)
            if(clinic is ClinicResponse) {
                val transformClinic = TransformMapperFavoriteClinic.fromClinicToFavoriteClinic(clinic)
                viewModel.addToFavoritesList(transformClinic)
            } else if (clinic is FavoriteClinic) {
                viewModel.addToFavoritesList(clinic)
            }

            // Flips the button state from its current visibility rather than from the view model
            // result.
            if (favoriteButton.visibility == View.VISIBLE) {
                favoriteButton.visibility = View.INVISIBLE
                unfavoriteButton.visibility = View.VISIBLE
                imgvRating.visibility = View.VISIBLE
            } else {
                favoriteButton.visibility = View.VISIBLE
                unfavoriteButton.visibility = View.INVISIBLE
                imgvRating.visibility = View.GONE
            }
        }
    }

    private fun configureClickButtonsToolbar () {
        imgvFavoritesWhite.setOnClickListener {
            val intent = Intent(this, AccreditedNetworkFavoritesListActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Favorited state: the unfavorite button and rating are shown, and all four fields are
     * overwritten.
     */
    override fun showFavoriteLayout(name: String, address: String, email: String, phone: String) {
        favoriteButton.visibility = View.INVISIBLE
        unfavoriteButton.visibility = View.VISIBLE
        imgvRating.visibility = View.VISIBLE
        tvMainDetailTitle.text = name
        tvAddressDetail.text = address
        tvWebsite.text = email
        tvPhoneDetail.text = phone
    }

    private fun removeFromFavoritesList() {
        unfavoriteButton.setOnClickListener {
            val entity: FavoriteClinicEntity
            val clinic = intent.getSerializableExtra(ACCREDITED_DETAIL)
            // This when has no else branch, so an extra of any other type removes nothing, but the
            // buttons still toggle.
            when(clinic) {
                is FavoriteClinic -> {
                    entity = TransformMapperFavoriteClinic.toEntity(clinic)
                    viewModel.removeFromFavoritesList(entity.id)
                }
                is ClinicResponse -> {
                    val favoriteClinic = TransformMapperFavoriteClinic.fromClinicToFavoriteClinic(clinic)
                    viewModel.removeFromFavoritesList(favoriteClinic.id)
                }
            }

            if (unfavoriteButton.visibility == View.VISIBLE) {
                unfavoriteButton.visibility = View.INVISIBLE
                imgvRating.visibility = View.GONE
                favoriteButton.visibility = View.VISIBLE
            } else {
                unfavoriteButton.visibility = View.VISIBLE
                imgvRating.visibility = View.VISIBLE
                favoriteButton.visibility = View.INVISIBLE
            }
        }
    }

    private fun configureCall() {
        callButton.setOnClickListener {
            // Dials whatever the phone field currently shows. ACTION_DIAL only opens the dialer
            // and places no call itself.
            val phone = tvPhoneDetail.text
            val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            startActivity(call)
        }
    }

    private fun configureShare() {
        shareButton.setOnClickListener {
            val address = tvAddressDetail.text
            val phone = tvPhoneDetail.text
            val name = tvMainDetailTitle.text
            // Builds the share text from the displayed fields, e.g. "Clinic\n\nTelefone:
            // 123\n\nEndereço: Rua A".
            val text = "$name\n\nTelefone: $phone\n\nEndereço: $address"

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(shareIntent, getString(R.string.enviar_para)))
        }
    }

    private fun configureLocation() {
        directionButton.setOnClickListener {
            val location = tvAddressDetail.text
            // Passes the displayed address as the map search query.
            val direction = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/?q=$location"))
            startActivity(direction)
        }
    }

}
