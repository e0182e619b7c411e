/*
 * Supplies Author rows to an ArrayAdapter. getView and getDropDownView each inflate a fresh row
 * showing the full name and about text, plus either a Glide-loaded profile image or the author's
 * initials. authorList drives the count, the items and the views. It starts as the constructor
 * list, and addNewItems replaces it and notifies the attached view. authorFilter gathers authors
 * whose first name starts with the typed text into filteredAuthorList. The view fields and
 * listEntry are rewritten on each row build and only refer to the last row built.
 */
package com.syvino.olous.ui.feedcomment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList

class SearchItemArrayAdapter(context: Context, textViewResourceId: Int, objects: ArrayList<Author>) : ArrayAdapter<Author>(context, textViewResourceId, objects) {
    /**
     * Every position indexes into this list. addNewItems and init store the caller's list itself,
     * so later changes to that list show through.
     */
    private var authorList: MutableList<Author> = ArrayList()
    /**
     * Reused buffer for filter matches. It is cleared on each non-null constraint and handed out
     * as the FilterResults values, so each result set shares this instance.
     */
    private val filteredAuthorList: MutableList<Author> = ArrayList()
    /**
     * Author of the row most recently built by getView or getDropDownView.
     */
    private var listEntry: Author? = null

    private var tv_user_name: TextView? = null
    private var tv_user_tagline: TextView? = null
    private var layout_auto_complete: ConstraintLayout? = null
    private var imageViewOwner: CircleImageView? = null
    private var avatar_placeholder: TextView? = null
    private var mContext: Context? = null

    /**
     * Counts authorList rather than the list held by ArrayAdapter, so addNewItems changes the row
     * count.
     */
    override fun getCount(): Int {
        return authorList.size
    }

    override fun getItem(position: Int): Author {
        return authorList[position]
    }

    /**
     * Ids are positions, so an author's id changes when items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return authorFilter
    }

    /**
     * Inflates a new row on every call; the local convertView shadows the parameter, so recycled
     * views are not reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val convertView = inflater.inflate(R.layout.row_auto_complete_layout, parent, false)

        listEntry = authorList[position]

        tv_user_name = convertView!!.findViewById<TextView>(R.id.tv_user_name)!!
        tv_user_tagline = convertView.findViewById(R.id.tv_user_tagline)

        layout_auto_complete = convertView.findViewById(R.id.layout_auto_complete)
        avatar_placeholder = convertView.findViewById(R.id.avatar_placeholder)
        // For example, first_name "Ana" and last_name "Lee" give "Ana Lee".
        tv_user_name?.text = String.format("%s %s", listEntry!!.first_name, listEntry!!.last_name)
        tv_user_tagline?.text = listEntry!!.about

        imageViewOwner = convertView.findViewById<CircleImageView>(R.id.iv_profile)!!
        // An empty profile_image selects the initials branch below.
        if (listEntry!!.profile_image.isNotEmpty()) {
            val path: String = if (listEntry!!.profile_image.startsWith(Constants.IMG_BASE_URL))
                listEntry!!.profile_image
            else
                listEntry!!.profile_image.toString()

            // Glide shows ic_user_dummy_photo until the image loads.
            Glide.with(context)
                .load(path)
                .placeholder(R.drawable.ic_user_dummy_photo)
                .into(imageViewOwner!!)

            imageViewOwner?.visibility = View.VISIBLE
        }
        else {
            // substring(0, 1) throws on an empty name, and the catch turns that into an empty
            // initial. So "Ana" with an empty last name gives "A".
            if (avatar_placeholder != null) {
                val firstInitial = try {
                    listEntry!!.first_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
                val lastInitial = try {
                    listEntry!!.last_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }

                avatar_placeholder?.text = String.format("%s%s", firstInitial, lastInitial)
            }

            // The initials replace the image view, which is removed from layout with GONE.
            avatar_placeholder?.visibility = View.VISIBLE
            imageViewOwner?.visibility = View.GONE
        }

        return convertView
    }

    /**
     * Stores the given list by reference and tells the view to redraw from it.
     */
    fun addNewItems(objects: ArrayList<Author>){
        authorList = ArrayList()
        authorList = objects
        notifyDataSetChanged()
    }

    /**
     * Builds the same row as getView, for the dropdown.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val convertView: View = inflater.inflate(R.layout.row_auto_complete_layout, parent, false)

        listEntry = authorList[position]

        tv_user_name = convertView.findViewById<TextView>(R.id.tv_user_name)!!
        tv_user_tagline = convertView.findViewById(R.id.tv_user_tagline)

        layout_auto_complete = convertView.findViewById(R.id.layout_auto_complete)
        avatar_placeholder = convertView.findViewById(R.id.avatar_placeholder)
        tv_user_name?.text = String.format("%s %s", listEntry!!.first_name, listEntry!!.last_name)
        tv_user_tagline?.text = listEntry!!.about

        imageViewOwner = convertView.findViewById<CircleImageView>(R.id.iv_profile)!!
        if (listEntry!!.profile_image.isNotEmpty()) {
            val path: String = if (listEntry!!.profile_image.startsWith(Constants.IMG_BASE_URL))
                listEntry!!.profile_image
            else
                listEntry!!.profile_image.toString()

            Glide.with(context)
                .load(path)
                .placeholder(R.drawable.ic_user_dummy_photo)
                .into(imageViewOwner!!)

            imageViewOwner?.visibility = View.VISIBLE
        }
        else {
            if (avatar_placeholder != null) {
                val firstInitial = try {
                    listEntry!!.first_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }
                val lastInitial = try {
                    listEntry!!.last_name.substring(0, 1)
                } catch (e: Exception) {
                    ""
                }

                avatar_placeholder?.text = String.format("%s%s", firstInitial, lastInitial)
            }

            avatar_placeholder?.visibility = View.VISIBLE
            imageViewOwner?.visibility = View.GONE
        }

        return convertView
    }

    /**
     * Filter returned by getFilter. Matches are case-insensitive prefix checks on first_name only.
     */
    val authorFilter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any): CharSequence {
            // Every result converts to an empty string.
            resultValue as Author
            return ""
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null constraint returns FilterResults with count 0 and null values, and
            // filteredAuthorList is left untouched.
            if (constraint != null) {
                filteredAuthorList.clear()

                // Keep the authors whose first name starts with the typed text
                for (author in authorList) {
                    // Typing "an" matches "Anna" and "ANDRE" but not "Joan".
                    if (author.first_name.toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredAuthorList.add(author)
                    }
                }

                // values is filteredAuthorList itself, not a copy.
                results.values = filteredAuthorList
                results.count = filteredAuthorList.size
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        }
    }

    companion object {
        private const val tag = "SearchItemArrayAdapter"
    }

    /**
     * Runs after the property initializers above, so authorList ends up as the constructor list
     * rather than the empty ArrayList.
     */
    init {
        this.authorList = objects
        this.mContext = context
    }

    /**
     * Substring variant of the filter. An empty constraint keeps every author in originalList.
     * Otherwise it keeps those whose lowercased first name contains the trimmed, lowercased text.
     */
    private class ProductFilter(
        internal var adapter: SearchItemArrayAdapter,
        internal var originalList: List<Author>
    ) : Filter() {
        internal var filteredList: MutableList<Author> = ArrayList()

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Cleared first, so results from an earlier call never mix with new ones.
            filteredList.clear()
            val results = FilterResults()

            //If there's nothing to filter on, return the original data for your list
            if (constraint.length == 0) {
                filteredList.addAll(originalList)
            } else {
                // For example, " An " becomes "an", which matches "Joanna" as well as "Anna".
                val filterPattern = constraint.toString().toLowerCase().trim { it <= ' ' }
                for (item in originalList) {
                    val name = item.first_name.toLowerCase()
                    if (name.contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            results.values = filteredList
            results.count = filteredList.size

            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            adapter.filteredAuthorList.clear()
            // Copies the matches into the adapter's filteredAuthorList and notifies the adapter.
            // The cast expects values to hold Authors, as performFiltering sets it.
            adapter.filteredAuthorList.addAll(results.values as Collection<Author>)
            adapter.notifyDataSetChanged()
        }
    }

}
