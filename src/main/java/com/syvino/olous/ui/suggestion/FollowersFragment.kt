/*
 * Shows the followers of one author in a scrolling list, with the author's id passed in the
 * "author_id" fragment argument. The id goes to a FollowersViewModel created with the fragment,
 * and that view model's items list feeds a FollowersUserAdapter. The first page loads in
 * onViewCreated, pull-to-refresh reloads it, and addInfiniteScroll ties the same view model to the
 * RecyclerView for later pages. A tap on a row's follow button flips that user's follow state
 * through the view model.
 */
package com.syvino.olous.ui.suggestion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.suggestion.adapter.FollowersUserAdapter
import com.syvino.olous.ui.suggestion.viewModel.FollowersViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FollowersFragment: BaseFragment() {
    @Inject lateinit var sharedPreferences: CoreSharedPreferences
    private var user: Author? = null
     /**
      * A plain instance owned by this fragment, so a recreated fragment starts with a fresh view
      * model and an empty item list.
      */
     private val mViewModel = FollowersViewModel()

    var authorId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This reads the key that newInstance writes. onViewCreated reads the argument again for
        // the view model, so the list never uses this field.
        authorId = arguments?.get("author_id").toString()
    }

    companion object {
        fun newInstance(user: Author?): FollowersFragment {
            val fragment = FollowersFragment()
            val args = Bundle()
            // The user must not be null, or the !! throws NullPointerException before any argument
            // is stored.
            args.putString("author_id", user!!.id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before onResume reads
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        user = sharedPreferences.user
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields are set before the adapter and fetchInitialData calls below, so the view
        // model knows its fragment and author before the first load.
        mViewModel.fragment = this

        mViewModel.authorID = arguments?.get("author_id").toString()

        mViewModel.canStopRefreshing = true

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        /**
         * Instantiate this fragment's adapter.
         */
        adapter = FollowersUserAdapter(requireContext(), mViewModel.items,
            object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                    // Only the follow button reacts to a click. The current is_following flag
                    // picks the opposite action: a followed author gets unFollowUser, and any
                    // other gets followUser.
                    if (view.id == R.id.textViewFollow) {
                        val model = item.getModel()
                        if (model is Author) {
                            if (model!!.is_following) {
                                mViewModel.unFollowUser(model.id, FeedCellTypes.USER_CELL, mViewModel)
                            } else {
                                mViewModel.followUser(model.id, FeedCellTypes.USER_CELL, mViewModel)
                            }
                        }
                    }
                }
            })

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        addInfiniteScroll(requireView().findViewById(R.id.recyclerView), mViewModel)

        /**
         * Load the initial data.
         */
        mViewModel.fetchInitialData(true)

        /**
         * Trigger a refresh on pull.
         */
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener({
            // A refresh reuses the initial fetch with false, while the first load in this method
            // passes true.
            mViewModel.fetchInitialData(false)
        })
    }
}
