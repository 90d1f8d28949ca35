/*
 * Lists prescription categories in a RecyclerView, with each row showing the category name and its
 * receipt count. Tapping a row asks the hosting categories activity to open that category. It then
 * records the category name in PrescriptionDetailManager.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.prescriptionPhotoGalery.manager.PrescriptionDetailManager
import br.com.garderia.vo.Specialty
import kotlinx.android.synthetic.main.prescription_history_category_list_item.view.*

class PrescriptionHistoryCategoriesAdapter(
    private val categories: List<Specialty>, private val categoryActivity: PrescriptionHistoryCategoriesCategoriesActivity) : RecyclerView.Adapter<PrescriptionHistoryAlbumsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionHistoryAlbumsViewHolder {
        return PrescriptionHistoryAlbumsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.prescription_history_category_list_item, parent, false))
    }

    override fun getItemCount(): Int {
        // One row per category; an empty list shows no rows.
        return categories.size
    }

    // Title and count are set for every category, whether or not any receipt has an image.
    override fun onBindViewHolder(viewHolder: PrescriptionHistoryAlbumsViewHolder, position: Int) {
        val category = categories[position]
        viewHolder.itemView.tvCategoryTitle.text = category.name
        // For example, an amount of 3 shows "3 receitas".
        viewHolder.itemView.tvAmountTitle.text = "${category.amount} receitas"

        viewHolder.itemView.clCategoryContainer.setOnClickListener {
            // The listener captures the position at bind time. openCategoryDetail runs before the
            // title is recorded in the manager.
            categoryActivity.openCategoryDetail(categories[position])
            PrescriptionDetailManager.addCategoryTitle(category.name)
        }
    }
}
