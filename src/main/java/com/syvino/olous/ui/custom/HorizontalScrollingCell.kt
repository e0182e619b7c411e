/*
 * Base row that shows a horizontally paging RecyclerView with an optional see-all button, meant to
 * be extended. A subclass supplies data by overriding fetchData and passing each result page to
 * loadData. loadData appends to the items list the adapter was built over and advances page. On
 * scroll, PaginationListener can call loadMoreItems, which calls fetchData only while
 * isMoreDataAvailable is true. Subclasses also override itemClicked, seeAllClicked and showSeeAll.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener

import im.ene.toro.widget.Container

open class HorizontalScrollingCell : ConstraintLayout {
    internal var items: ArrayList<BaseItem> = arrayListOf()
    internal var page = 1
    internal var limit = 10
    /**
     * Neither flag is set to true anywhere in this class. Subclasses must set them around their
     * fetches for paging to continue or wait.
     */
    internal var isFetchingData: Boolean = false
    internal var isMoreDataAvailable: Boolean = false
    private val snapHelper = PagerSnapHelper()
    internal var view: View? = null
    private var listener: ClickInterface? = null

    interface ClickInterface {

    }

    @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0)
        : super(context, attributeSet, defStyle, defStyleRes) {
        // Inflation must come first, because every later lookup reads views from this layout.
        view = LayoutInflater.from(context).inflate(R.layout.layout_horizontal_scrolling_cell, this, true)
        this.view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).run {
            snapHelper.attachToRecyclerView(this)
        }
        initListeners(view!!)
        setupRecyclerView()
        showSeeAll()
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener
    }

    open internal fun showSeeAll() {
        // The button is hidden by default, and subclasses override this to show it. It runs from
        // the constructor.
        findViewById<TextView>(R.id.seeAllBtn).visibility = View.GONE
    }

    private fun setupRecyclerView() {
        // The adapter is built over items, and it forwards clicks to the overridable itemClicked.
        val adapter = HorizontalCellSliderAdapter(context, items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                itemClicked(view, t, position)
            }
        })
        view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).adapter = adapter

        // Called after the layout manager is set, because PaginationListener is built from it with
        // a non-null assertion.
        setRecyclerViewScrollListener()
    }

    open internal fun itemClicked(view: View, t: BaseItem, position: Int) {

    }

    open internal fun setRecyclerViewScrollListener() {
        view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).addOnScrollListener(object : PaginationListener(view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).layoutManager!!) {
            override fun loadMoreItems() {
                if (isMoreDataAvailable) {
                    fetchData()
                }
            }

            override fun isLoading(): Boolean {
                return isFetchingData
            }

            override fun itemSize(): Int {
                return limit
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
    }

    private fun initListeners(view: View) {
        findViewById<TextView>(R.id.seeAllBtn).setOnClickListener {
            seeAllClicked()
        }
    }

    open internal fun seeAllClicked() {

    }

    open internal fun loadData(objects: ArrayList<BaseItem>) {
        // An empty page changes nothing, not even page. A first page replaces the list and later
        // pages append to it. For example, loading 10 items while page is 1 clears items, adds the
        // 10 and sets page to 2.
        if (objects.isNotEmpty()) {
            if (page == 1) {
                items.clear()
            }

            items.addAll(objects)

            view!!.findViewById<RecyclerView>(R.id.horizontal_recycler).adapter!!.notifyDataSetChanged()
            page = page.plus(1)
        }
    }

    open internal fun fetchInitialData() {
        page = 1
        // Cleared before fetching, so loadMoreItems cannot request another page until a subclass
        // marks more data as available.
        isMoreDataAvailable = false
        fetchData()
    }

    open internal fun fetchData() {
    }

}
