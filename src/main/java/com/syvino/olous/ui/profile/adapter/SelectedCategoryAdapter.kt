/*
 * Shows category chips from one of two lists. Until setSelectedCategories is called it uses the
 * list given to the constructor, and from then on only the list passed there. The count and the
 * binding read the same chosen list, and taps go to the ItemClickListener with that row's
 * category.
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
import com.syvino.olous.model.CatgeoryModel

class SelectedCategoryAdapter(val context: Context, val categoryModels : List<CatgeoryModel>?, val listener: ItemClickListener<CatgeoryModel>) : RecyclerView.Adapter<SelectedCategoryAdapter.CategoryModelCapsuleViewHolder>(){

    private var selectedCategoryModels: ArrayList<CatgeoryModel>? = null

    class CategoryModelCapsuleViewHolder(view : View): RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CategoryModelCapsuleViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.row_selectedcategory, parent, false)
        return CategoryModelCapsuleViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Any non-null selection wins, even an empty one: with five constructor items and an empty
        // selection set, the count is 0.
        return (selectedCategoryModels ?: categoryModels)?.size?:0
    }

    override fun onBindViewHolder(holder: CategoryModelCapsuleViewHolder, position: Int) {
        val category = (selectedCategoryModels ?: categoryModels)?.get(position)
        holder.itemView.findViewById<TextView>(R.id.textViewCategoryModel).text = category?.displayString
        holder.itemView.setOnClickListener {
            category?.let { it1 -> listener.onItemClicked(it, it1, holder.adapterPosition) }
        }
    }

    fun setSelectedCategories(categoryModels: ArrayList<CatgeoryModel>) {
        selectedCategoryModels = categoryModels
        // Redraws everything, since switching lists can change the row count.
        notifyDataSetChanged()
    }
}
