/*
 * Lists the users one author follows, with the author's id carried in the "Text" fragment
 * argument. The wiring matches the followers screen but uses a FollowingViewModel and a
 * FollowingsUserAdapter. onViewCreated gives the view model this fragment and the author id, binds
 * the adapter to the view model's items, enables infinite scrolling, and starts the first load. A
 * swipe repeats that load with a different flag.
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
import com.syvino.olous.ui.suggestion.adapter.FollowingsUserAdapter
import com.syvino.olous.ui.suggestion.viewModel.FollowingViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class FollowingsFragment: BaseFragment() {
    @Inject lateinit var sharedPreferences: CoreSharedPreferences
    private var user: Author? = null
    /**
     * Created with the fragment, so its items and paging state belong to this instance only.
     */
    private val mViewModel =  FollowingViewModel()

    var authorId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_followings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is "Text", the same one newInstance writes. The view model gets its id from its
        // own read of the argument in onViewCreated, not from this field.
        authorId = arguments?.get("Text").toString()
    }

    companion object {
        fun newInstance(user: Author?): FollowingsFragment {
            val fragment = FollowingsFragment()
            val args = Bundle()
            // Unlike the followers screen, a null user is accepted here, and user?.id stores a
            // null value under the key.
            args.putString("Text", user?.id)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so sharedPreferences is ready when
        // onResume runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment reference, refresh flag and author id are set before fetchInitialData(true)
        // below, so the first request already has them.
        mViewModel.fragment = this

        mViewModel.canStopRefreshing = true

        mViewModel.authorID = arguments?.get("Text").toString()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        /**
         * Instantiate this fragment's adapter.
         */
        adapter = FollowingsUserAdapter(requireContext(), mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                // Clicks anywhere other than textViewFollow are ignored. When the author is
                // already followed the tap unfollows, otherwise it follows, and both paths tag the
                // change as a USER_CELL.
                if (view.id == R.id.textViewFollow) {
                   val model = item.getModel()
                    if (model is Author) {
                        if (model!!.is_following) {
                            mViewModel.unFollowUser(model.id, FeedCellTypes.USER_CELL, mViewModel)
                        } else {
                            mViewModel.followUser(model.id, FeedCellTypes.USER_CELL,mViewModel)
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
            // Pull-to-refresh calls the same fetch as the first load but passes false instead of
            // true.
            mViewModel.fetchInitialData(false)
        })
    }

    override fun onResume() {
        super.onResume()
        // The stored user is reread on every resume, so changes saved while this screen was hidden
        // are picked up.
        user = sharedPreferences.user
    }
}
