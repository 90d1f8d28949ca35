/*
 * Shows one image cell per Receipt in a RecyclerView and passes taps upward. Each cell loads the
 * receipt's imageUrl with Picasso and shows the avatar drawable while loading or on error. A tap
 * hands that Receipt to the owning PrescriptionHistoryMonthParentAdapter, then to
 * PrescriptionDetailManager.
 */
package br.com.garderia.ui.prescriptionPhotoGalery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.garderia.R
import br.com.garderia.ui.prescriptionPhotoGalery.manager.PrescriptionDetailManager
import br.com.garderia.vo.Receipt
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.photo_galery_month_list_item.view.*

/**
 * PrescriptionHistoryMonthChildAdapter.kt
 * This class is responsible to be the child adapter of each row
 * of the list.
 *
 * @property [photos] The list of receipts to be shown
 */
class PrescriptionHistoryMonthChildAdapter(private val photos: List<Receipt>,
                                           private val parentAdapter: PrescriptionHistoryMonthParentAdapter)
    : RecyclerView.Adapter<PrescriptionHistoryMonthChildViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionHistoryMonthChildViewHolder {
        val holder = PrescriptionHistoryMonthChildViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.photo_galery_month_list_item, parent, false))
        return holder
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(viewHolder: PrescriptionHistoryMonthChildViewHolder, position: Int) {
        // Holders are recycled, so a pending load for this view's previous row is cancelled;
        // otherwise it could finish late and overwrite this row's image.
        Picasso.get().cancelRequest(viewHolder.itemView.ivPhotoPlaceHolder)
        if (photos[position].imageUrl.isNotEmpty()) {
            Picasso.get()
                    .load(photos[position].imageUrl)
                    .placeholder(R.drawable.ic_user_avatar)
                    .error(R.drawable.ic_user_avatar)
                    .into(viewHolder.itemView.ivPhotoPlaceHolder)
        } else {
            // An empty imageUrl loads a fixed string instead, with the same avatar placeholder and
            // error image.
            Picasso.get()
                    .load("user_profile_photo")
                    .placeholder(R.drawable.ic_user_avatar)
                    .error(R.drawable.ic_user_avatar)
                    .into(viewHolder.itemView.ivPhotoPlaceHolder)
        }

        // The listener captures the position from this bind, so a tap reads the receipt this cell
        // was bound to.
        viewHolder.itemView.onClickPhotoContainer.setOnClickListener {
            parentAdapter.openReceiptDetail(photos[position])

            PrescriptionDetailManager.addReceipt(photos[position])
        }


    }


}
