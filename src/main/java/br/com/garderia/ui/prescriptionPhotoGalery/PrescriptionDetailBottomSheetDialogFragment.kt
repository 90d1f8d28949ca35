/*
 * Bottom sheet that shows a prescription's category name, clinic description, subject and
 * annotations. newInstance packs the category name and the Receipt into the arguments bundle.
 * onCreateView reads them back, stores them in the companion fields and fills the four text views.
 * When arguments is null, it shows the no-info label in each view instead.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.garderia.R
import br.com.garderia.vo.Receipt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_prescription_detail_bottom_sheet_dialog.view.*

class PrescriptionDetailBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Shared across all instances through the companion object, and overwritten on every
         * onCreateView that has arguments.
         */
        lateinit var catName: String
        lateinit var detail: Receipt
        private const val PRESCRIPTION_CATEGORY_NAME = "Prescription_Category_Name"
        private const val PRESCRIPTION_DETAIL_BUNDLE = "Prescription_Detail_Bundle"

        fun newInstance(prescriptionDetail: Receipt?, categoryName: String): PrescriptionDetailBottomSheetDialogFragment {
            val prescriptionPhotoToolTipFragment = PrescriptionDetailBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString(PRESCRIPTION_CATEGORY_NAME, categoryName)
            bundle.putSerializable(PRESCRIPTION_DETAIL_BUNDLE, prescriptionDetail)
            prescriptionPhotoToolTipFragment.arguments = bundle

            return prescriptionPhotoToolTipFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_prescription_detail_bottom_sheet_dialog, container, false)

        if (arguments != null) {
            // Both casts need non-null values. A null Receipt passed to newInstance makes the next
            // cast throw.
            catName = arguments!!.getString(PRESCRIPTION_CATEGORY_NAME) as String
            detail = arguments!!.getSerializable(PRESCRIPTION_DETAIL_BUNDLE) as Receipt
            // Views are looked up by id in the inflated layout. The else branch reaches the same
            // ids through synthetic accessors.
            val tvCategoryLabel = view.findViewById<TextView>(br.com.frg.R.id.tvCategoryLabel)
            val tvDateLabel = view.findViewById<TextView>(br.com.frg.R.id.tvClinicDescriptionLabel)
            val tvSubject = view.findViewById<TextView>(br.com.frg.R.id.tvSubject)
            val tvAnnotations = view.findViewById<TextView>(br.com.frg.R.id.tvAnnotations)

            tvCategoryLabel.text = catName
            tvDateLabel.text = detail.clinicDescription
            tvSubject.text = detail.subject
            tvAnnotations.text = detail.annotations
        } else {
            // Reached only when the fragment is created without newInstance, since newInstance
            // always sets arguments.
            view.tvCategoryLabel.text = getString(R.string.no_info_label)
            view.tvClinicDescriptionLabel.text = getString(R.string.no_info_label)
            view.tvSubject.text = getString(R.string.no_info_label)
            view.tvAnnotations.text = getString(R.string.no_info_label)
        }

        return view
    }
}
