/*
 * Shows a fixed list of OlousPlace entries, one row per place, each labelled with the place's
 * address. Tapping a row passes the place and its current position to the supplied
 * ItemClickListener.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.profile.OlousPlace

class PlacesAdapter(val context: Context, val places : List<OlousPlace>, val listener: ItemClickListener<OlousPlace>) : RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder>(){

    class PlaceViewHolder(view : View): RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PlaceViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.row_place, parent, false)
        return PlaceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.itemView.findViewById<TextView>(R.id.textViewTitle).text = place.address
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // the row if items shift.
            listener.onItemClicked(it, place, holder.adapterPosition)
        }
    }
}
