/*
 * Feeds a RecyclerView grid of photos, where each cell inflates photo_gridview_item and shows the
 * photo's drawable resource id. Both getItemCount and onBindViewHolder read the public photos
 * list. setPhotosList replaces that list and then asks for a full redraw. Code that assigns photos
 * directly must call notifyDataSetChanged itself, or the grid keeps showing the old items.
 */
package br.com.garderia.ui.health

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import br.com.garderia.R
import br.com.garderia.vo.Photo

class PrescriptionHistoryGridAdapter(photosList: List<Photo>) : RecyclerView.Adapter<PrescriptionHistoryGridAdapter.HistoricoReceitaGridViewHolder>() {

    var photos: List<Photo> = photosList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionHistoryGridAdapter.HistoricoReceitaGridViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.photo_gridview_item, parent, false)
        return HistoricoReceitaGridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(
        viewHolder: HistoricoReceitaGridViewHolder,
        position: Int
    ) {
        val photo = photos[position]

        viewHolder.itemView.findViewById<ImageView>(R.id.imgvPhotoGalery).setImageResource(photo.photoResourceId)
    }
    class HistoricoReceitaGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setPhotosList(listOfPhotos: List<Photo>){
        photos = listOfPhotos
        notifyDataSetChanged()
    }
}
