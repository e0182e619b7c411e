/*
 * Shows suggested users in a RecyclerView whose adapter reads this activity's own users list, so
 * every change to that list needs a matching adapter notification. setupAdapter connects the
 * adapter, a follow action on each row, and infinite scrolling driven by a HomeVM. addItemsToList
 * merges a batch into users, skips entries already present, and notifies only the inserted range.
 */
package com.syvino.olous.ui.suggestion

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.User
import com.syvino.olous.ui.home.viewModel.HomeVM
import com.syvino.olous.ui.suggestion.adapter.UsersAdapter

import dagger.android.AndroidInjection

import java.util.ArrayList

import javax.inject.Inject

class SuggestedUsersActivity : BaseActivity() {
    @Inject lateinit var sharedPreferences: CoreSharedPreferences
    private var user: Author? = null
    private val users: ArrayList<User> = ArrayList()
    private lateinit var adapter: UsersAdapter
    private val mViewModel = HomeVM()
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    private var offset: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_suggested_users)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // The adapter is created here, before anything adds to users, because addItemsToList
        // notifies it.
        setupAdapter()

        loadData()
    }

    private fun setupAdapter() {
        adapter = UsersAdapter(this, users, object: ItemClickListener<User> {
            override fun onItemClicked(view: View, item: User, position: Int) {
                if (view.id == R.id.textViewFollow) {
                    // Each tap calls followUser; this screen has no unfollow branch.
                    mViewModel.followUser(item.id, FeedCellTypes.USER_CELL)
                }
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        // Stable ids must be set before the adapter is attached below, because RecyclerView
        // rejects this change once the adapter has observers.
        adapter.setHasStableIds(true)
        findViewById<RecyclerView>(R.id.recyclerView)
                .layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        addInfiniteScroll(findViewById(R.id.recyclerView), mViewModel)
    }

    private fun loadData() {
        isLoading = true
        isLastPage = false
    }

    /**
     * Adds items to the ArrayList and depending
     * on the value of addToTop it suitably
     * adds items to the recycler view.
     *
     * @param items the items to add.
     * @param addToTop Should the items be added to the top.
     */
    private fun addItemsToList(items: List<User>, addToTop: Boolean) {
        var pos =  0
        var itemsAdded = 0
        for (item in items) {
            // Duplicates are found with contains, which uses User.equals, so a user already listed
            // is dropped from the batch.
            if (!users.contains(item)) {
                if (!addToTop){
                    users.add(item)
                } else {
                    // pos keeps new items in their incoming order at the top. With users [a, b]
                    // and items [c, a, d], c goes to index 0, a is skipped, and d goes to index 1,
                    // giving [c, d, a, b].
                    users.add(pos, item)
                    pos += 1
                }
                itemsAdded += 1
            }
        }

        if(itemsAdded > 0) {
            if (!addToTop)
                // Appended items sit at the end, so the range starts at size minus added. For [a,
                // b] plus [c, a, d], users becomes [a, b, c, d] and the range is (2, 2).
                adapter.notifyItemRangeInserted(
                    users.size - itemsAdded, itemsAdded)
            else
                adapter.notifyItemRangeInserted(0, itemsAdded)
        }
    }

    override fun onResume() {
        super.onResume()
        // The stored user is reloaded on each resume, so a user saved while another screen was in
        // front is seen here.
        user = sharedPreferences.user
    }
}
