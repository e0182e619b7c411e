/*
 * Lists CatgeoryModel entries as rows showing their display text. Each entry that is also in a
 * separately supplied selection gets a tick icon and bold text, and the rest stay plain. The
 * selection arrives through setSelectedCategories, which redraws every row. That call must come
 * before any row is bound, because binding reads the selection with a non-null assertion. Taps are
 * passed to the ItemClickListener with the row's category.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.CatgeoryModel

class ProfessionsAdapter(val context: Context, val professions : List<CatgeoryModel>?, val listener: ItemClickListener<CatgeoryModel>) : RecyclerView.Adapter<ProfessionsAdapter.ProfessionViewHolder>(){

    private var selectedProfessions: ArrayList<CatgeoryModel>? = null

    class ProfessionViewHolder(view : View): RecyclerView.ViewHolder(view)
    var boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
    var regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ProfessionViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.row_profession, parent, false)
        return ProfessionViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null profession list counts as zero rows.
        return professions?.size?:0
    }

    override fun onBindViewHolder(holder: ProfessionViewHolder, position: Int) {
        val category = professions?.get(position)
        holder.itemView.findViewById<TextView>(R.id.textViewProfession).text = category?.displayString
        // The icon is hidden up front, so a row with a null entry shows no tick and ignores taps.
        holder.itemView.findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        if(category != null) {
            // Recycled rows keep their old icon and typeface, so both branches set them. With
            // professions [A, B] and selection [A], row 0 gets the tick and bold text, and row 1
            // gets neither.
            if (selectedProfessions!!.contains(category)) {
                holder.itemView.findViewById<ImageView>(R.id.imageView).setImageDrawable(context.getDrawable(R.drawable.ic_tick))
                holder.itemView.findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.textViewProfession).typeface = boldTypeface
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imageView).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.textViewProfession).typeface = regularTypeface
            }
        }
        holder.itemView.setOnClickListener {
            category?.let { it1 -> listener.onItemClicked(it, it1, holder.adapterPosition) }
        }
    }

    fun setSelectedCategories(professions: ArrayList<CatgeoryModel>) {
        selectedProfessions = professions
        notifyDataSetChanged()
    }
}
