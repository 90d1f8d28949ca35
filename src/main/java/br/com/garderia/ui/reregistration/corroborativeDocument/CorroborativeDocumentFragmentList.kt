/*
 * Lists supporting documents in a vertical RecyclerView. After attaching, the view model fetches
 * the list for the id from getIdFrg() and returns it through showCorroborativeDocumentList.
 * Tapping a row passes that document to continueCorroborativeDocument, and
 * showCorroborativeDocument opens the single-document screen. Save and back both go to the same
 * global destination.
 */
package br.com.garderia.ui.reregistration.corroborativeDocument

import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.CorroborativeDocumentListViewModel
import br.com.garderia.vo.reregistration.CorroborativeDocumentData

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_corroborative_document_list.*

class CorroborativeDocumentFragmentList : ReregistrationBaseFragment(),
    CorroborativeDocumentListView {

    // Set in configureRecyclerView. Reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var corroborativeDocumentAdapter: CorroborativeDocumentAdapter

    @Inject
    lateinit var viewModel: CorroborativeDocumentListViewModel

    override fun initView() {
        viewModel.attachView(this)
        configureRecyclerView()
        configureButtons()
        // The fetch comes last, so the adapter already exists when results arrive.
        viewModel.fetchCorroborativeDocument(sharedPreferencesService.getIdFrg())
    }

    private fun configureButtons() {
        configureOnBackPressed(R.id.action_global_holderMainFragment7)

        btn_save.setOnClickListener {
            findNavController().navigate(R.id.action_global_holderMainFragment7)
        }
    }

    private fun configureRecyclerView() {
        rv_document.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Tells the RecyclerView that adapter content changes do not change its own size.
        rv_document.setHasFixedSize(true)

        corroborativeDocumentAdapter = CorroborativeDocumentAdapter(requireContext(), arrayListOf()) { document ->
            viewModel.continueCorroborativeDocument(document)
        }

        rv_document.adapter = corroborativeDocumentAdapter
    }

    override fun showLoading() {
        // The ?. skips the update when progress resolves to null.
        progress?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress?.visibility = View.INVISIBLE
    }

    override fun showCorroborativeDocumentList(holderMainList: ArrayList<CorroborativeDocumentData>) {
        // Appends rather than replaces, so two calls with 3 items each leave 6 rows.
        corroborativeDocumentAdapter.corroborativeDocumentList.addAll(holderMainList)
        corroborativeDocumentAdapter.notifyDataSetChanged()
    }

    override fun showCorroborativeDocument() {
        findNavController().navigate(R.id.action_to_corroborativeDocumentFragment)
    }

    override fun getLayouteResID(): Int = R.layout.fragment_corroborative_document_list
}
