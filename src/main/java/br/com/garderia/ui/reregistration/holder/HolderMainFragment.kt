/*
 * Screen that lists the holder's menu items in a vertical RecyclerView and relays work to
 * HolderMainViewModel through the HolderMainView callbacks. initView attaches the view, builds an
 * empty adapter, and then requests the items for the stored id. The view model later fills the
 * list through showHolderMain. Tapping a row navigates to the item's action id. The finish button
 * asks the view model to finish reregistration, and the view model's finish callback pops back.
 */
package br.com.garderia.ui.reregistration.holder

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.HolderMainViewModel
import br.com.garderia.vo.reregistration.HolderMainItem
import kotlinx.android.synthetic.main.fragment_holder_main.*
import javax.inject.Inject

class HolderMainFragment : ReregistrationBaseFragment(), HolderMainView {

    override fun getLayouteResID() = R.layout.fragment_holder_main

    @Inject
    lateinit var viewModel: HolderMainViewModel

    lateinit var holderMainAdapter: HolderMainAdapter

    override fun initView() {
        viewModel.attachView(this)

        // This must run before fetchHolderMain, because showHolderMain reads the lateinit adapter.
        // A callback arriving before the adapter exists would throw.
        configureMenuRecyclerView()
        viewModel.fetchHolderMain(sharedPreferencesService.getIdFrg())
        configureProgressBar(0)
        btn_finish_form.setOnClickListener {
            viewModel.finishReregistrationPerson()
        }
    }

    private fun configureMenuRecyclerView() {

        rv_menu.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_menu.setHasFixedSize(true)
        // Each item's actionId is used directly as a navigation destination or action id.
        holderMainAdapter = HolderMainAdapter(requireContext(),
            arrayListOf(), {
                findNavController().navigate(it)
            })
        rv_menu.adapter = holderMainAdapter
    }


    override fun hideProgress() {
        progress?.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        progress?.visibility = View.VISIBLE
    }

    override fun showHolderMain(holderMainList: List<HolderMainItem>) {
        // This appends rather than replaces, so a second call adds its rows after the existing
        // ones.
        holderMainAdapter.holderMainList.addAll(holderMainList)
        holderMainAdapter.notifyDataSetChanged()
    }

    override fun showName(name: String?) {
        tv_holder_full_name.text = name
    }

    override fun finish() {
        requireActivity().onBackPressed()
    }
}
