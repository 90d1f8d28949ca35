/*
 * Shows one specialty's prescription history as a vertical list of months, each month holding a
 * grid of its receipts. onCreate inflates the layout, reads the Specialty passed in the intent and
 * builds the list, then styles the toolbar and wires the back arrow. When the specialty has no
 * months, the list is hidden and an empty-state image and two labels appear instead. The activity
 * passes itself to the parent adapter as both the owning activity and the context.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.garderia.R
import br.com.garderia.vo.MonthsList
import br.com.garderia.vo.Specialty
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_prescription_history_month_list.*
import java.util.ArrayList

class PrescriptionHistoryMonthListActivity : DaggerAppCompatActivity(),
    PrescriptionHistoryMonthListView {
    companion object {
        /**
         * Intent extra key under which callers must put the Specialty; its value is this class's
         * simple name.
         */
        val MONTHS_LIST_DETAIL: String = PrescriptionHistoryMonthListActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription_history_month_list)

        initView()
        configureToolbar()
        onPreviousScreen()
    }

    private fun initView() {
        // The cast throws if the extra is missing or is not a Specialty, so callers must always
        // supply it.
        val specialty = intent.getSerializableExtra(MONTHS_LIST_DETAIL) as Specialty
        rvMonthsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvMonthsList.setHasFixedSize(true)

        buildList(specialty)
    }

    private fun configureToolbar() {
        supportActionBar?.hide()

        tvToolbarTitle.visibility = View.VISIBLE
        tvToolbarTitle.text = getString(R.string.medical_prescription_history_label)
        tvToolbarTitle.textSize = 20f
    }

    private fun onPreviousScreen() {
        imgvBackArrowWhite.setOnClickListener {
            onBackPressed()
        }
    }

    fun buildList(specialty: Specialty) {
      // An empty months list takes the empty-state branch; otherwise the months are copied into a
      // new list before reaching the adapter.
      if(specialty.months.isNotEmpty()) {
          val listMonths: MutableList<MonthsList> = ArrayList()
          for (month in specialty.months) {
              listMonths.add(month)
          }
          val adapter = PrescriptionHistoryMonthParentAdapter(listMonths, this, this)
          rvMonthsList.visibility = View.VISIBLE
          rvMonthsList.adapter = adapter
      } else {
          // INVISIBLE rather than GONE keeps the list's space in the layout while the empty-state
          // views are shown over it.
          rvMonthsList.visibility = View.INVISIBLE
          imgvEmptyLayout.visibility = View.VISIBLE
          tvEmptyLabel.visibility = View.VISIBLE
          tvEmptySubLabel.visibility = View.VISIBLE
      }
    }

    override fun showError(message: String) {
        val toast: Toast =
            Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.view?.setBackgroundResource(R.drawable.toast_message_background)
        toast.show()
    }
}
