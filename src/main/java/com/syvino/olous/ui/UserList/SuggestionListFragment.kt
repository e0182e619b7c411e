/*
 * Shows a list of suggested users in a swipe-to-refresh RecyclerView, with follow and unfollow
 * handled through a LikesViewModel put into suggestions mode. Once the view exists, the fragment
 * hands itself and the stored user to the view model, builds the adapter over the view model's
 * item list and starts the first fetch, and each pull to refresh starts another fetch. EventBus
 * events arrive on the main thread between onCreate and onDestroy, and they swap the list for an
 * empty-state text when the suggestions are reported empty.
 */
package com.syvino.olous.ui.UserList

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.event.UserSuggestionsEmptyList
import com.syvino.olous.event.UserSuggestionsEvents
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.utlis.AppLogger
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuggestionListFragment : BaseFragment() {


    /**
     * Injection runs before super.onAttach, so sharedPreferences is set before any later lifecycle
     * step reads it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister call in onDestroy, so the subscriber methods
        // below receive events for the fragment's whole life.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_suggestions_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model gets a reference to this fragment and to the current user before
        // setupAdapter starts loading data.
        mViewModel.fragment = this
        user = sharedPreferences.user
        mViewModel.author = user
        setupAdapter()
        //Initialize on refresh listener
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiper_refresh).setOnRefreshListener {
            AppLogger.Logger.error("refresh", "OnRefreshListener called")
            // The flag is set before the fetch so the view model can tell a refresh apart from the
            // first load, which setupAdapter starts with true instead of false.
            mViewModel.mIsRefreshing = true
            mViewModel.fetchInitialData(false)
        }
    }

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private lateinit var user: Author
    private val mViewModel = LikesViewModel()
    /**
     * This must run after the view exists, because it looks up the RecyclerView through
     * requireView. The adapter is built over mViewModel.items, so the view model's list is the one
     * the rows show.
     */
    private fun setupAdapter() {
        user = sharedPreferences.user
        mViewModel.suggestions = true
        adapter = LikesAdapter(requireActivity(), mViewModel.items, object : ItemClickListener<BaseItem> {
            @SuppressLint("NonConstantResourceId")
            override fun onItemClicked(view: View, item: BaseItem, position: Int) {
                // A tap does something only on the btnDoYouKnow view when the item model is an
                // Author. The current is_following value picks the call: a followed user is
                // unfollowed, and any other user is followed.
                when (view.id) {
                    R.id.btnDoYouKnow -> {
                        val selectedItem = item.model
                        if (selectedItem is Author) {
                            if (selectedItem.is_following) {
                                mViewModel.unFollowUser(selectedItem.id, FeedCellTypes.USER_CELL, mViewModel)
                            } else {
                                mViewModel.followUser(selectedItem.id, FeedCellTypes.USER_CELL, mViewModel)
                            }
                        }
                    }
                }
            }

        })
        // Stable ids let the RecyclerView keep rows matched to their items across data changes.
        adapter.setHasStableIds(true)
        val userLayoutManager = WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = userLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        addInfiniteScroll(requireView().findViewById(R.id.recyclerView), mViewModel)
        // The first load starts only after the layout manager and adapter are attached.
        mViewModel.fetchInitialData(true)
        mViewModel.canStopRefreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserSuggestionsEvents(emissions: UserSuggestionsEmptyList) {
        // After each event, exactly one of the list and the empty-state text is visible.
        if (emissions.isEmpty) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_empty_suggestion_list).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_empty_suggestion_list).visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserSuggestionsEvents(emissions: UserSuggestionsEvents) {
    }

    override fun onDestroy() {
        super.onDestroy()
        //unregister EventBus
        EventBus.getDefault().unregister(this)
    }

}
