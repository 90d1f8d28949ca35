/*
 * Screen that lists the participants of a reregistration and lets the user finish it. initView
 * attaches the fragment to the injected ParticipantsViewModel as its ParticipantsView and builds
 * the list and its adapter. It then asks the model for the participants of the id read from
 * sharedPreferencesService, and the model answers through the show and hide callbacks here.
 * Tapping a row passes that Person to viewModel.setupPerson, and the finish button sends the same
 * id to finishReregistration.
 */
package br.com.garderia.ui.reregistration.participantsList

import android.app.AlertDialog
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.ui.reregistration.ReregistrationBaseFragment
import br.com.garderia.viewmodel.reregistration.ParticipantsViewModel
import br.com.garderia.vo.reregistration.Person

import javax.inject.Inject

class ParticipantsFragment : ReregistrationBaseFragment(), ParticipantsView {

    @Inject
    lateinit var viewModel: ParticipantsViewModel
    lateinit var participantsAdapter: ParticipantsAdapter
    override fun getLayouteResID() = R.layout.fragment_participants

    /**
     * The view is attached and the adapter created before the fetch, since results arrive through
     * showParticipantsList, which writes into participantsAdapter.
     */
    override fun initView() {
        viewModel.attachView(this)
        configureParticipantsSpinner()

        viewModel.fetchParticipantsList(sharedPreferencesService.getIdFrg())

        configureProgressBar(View.VISIBLE)

        view!!.findViewById<AppCompatButton>(R.id.btn_finish_reregistration).setOnClickListener {
            viewModel.finishReregistration(sharedPreferencesService.getIdFrg())
        }

        configureOnBackPressed()
    }

    private fun configureParticipantsSpinner() {
        view!!.findViewById<RecyclerView>(R.id.rv_participants).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_participants).setHasFixedSize(true)
        // The adapter starts with an empty list that showParticipantsList fills later.
        participantsAdapter = ParticipantsAdapter(requireContext(), arrayListOf()) { participant->
            viewModel.setupPerson((participant))
        }

        view!!.findViewById<RecyclerView>(R.id.rv_participants).adapter = participantsAdapter
    }

    /**
     * Appends to whatever the adapter already holds rather than replacing it, then redraws every
     * row with notifyDataSetChanged.
     */
    override fun showParticipantsList(people: List<Person>){
        participantsAdapter.people.addAll(people)
        participantsAdapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.INVISIBLE
    }

    override fun showProgress() {
        view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.VISIBLE
    }

    override fun showHolderMain() {
        findNavController()
                .navigate(R.id.action_to_holderMainFragment)
    }

    override fun showProcurator() {
        findNavController()
                .navigate(R.id.action_to_procuratorFragment)
    }

    /**
     * After OK, the dialog is dismissed and the activity's back action runs, leaving this screen.
     */
    override fun showSuccess(message: String) {
        AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.dialog_positive_ok) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    requireActivity().onBackPressed()
                }
                .show()
    }
}
