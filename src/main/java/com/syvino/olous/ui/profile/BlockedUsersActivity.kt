/*
 * Shows the user's blocked accounts in a pull-to-refresh list titled "Blocked Users", and unblocks
 * a row when its follower_outline view is tapped. onCreate gives the view model this activity and
 * an empty no-data message. It then builds an adapter over the view model's own items list and
 * calls fetchInitialData(true). A swipe refresh calls fetchInitialData(false) instead, and the
 * header's left button closes the screen.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Author
import com.syvino.olous.ui.profile.viewmodel.BlockedUsersViewModel
import com.syvino.olous.ui.suggestion.adapter.FollowersUserAdapter

class BlockedUsersActivity : BaseActivity() {

    companion object {
        /**
         * Builds the explicit Intent callers start this screen with; it carries no extras.
         */
        fun getInstance(context: Context): Intent {
            return Intent(context, BlockedUsersActivity::class.java)
        }
    }
    val mViewModel = BlockedUsersViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_users)
        mViewModel.noDataMessage = ""
        mViewModel.activity = this
        val headerSection = this.findViewById<View>(R.id.header_action_bar)
        set_basicStyle(headerSection, "Blocked Users")

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(this)
        // The adapter is handed the view model's items list object itself, so both refer to the
        // same list at this point.
        setAdapterActivity(FollowersUserAdapter(this, mViewModel.items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(v: View, item: BaseItem, position: Int) {
                when (v.id) {
                    R.id.follower_outline -> {
                        // A clicked row whose model is not an Author is ignored; otherwise its
                        // adapter position and author id go to unBlockUser.
                        val author = item.model as? Author
                        author?.let {
                            mViewModel.unBlockUser(position, it.id)
                        }

                    }

                }

            }


        }))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = getAdapterActivity()
        // The first load passes true and swipe refreshes pass false, so the view model can treat
        // the two kinds of load differently.
        mViewModel.fetchInitialData(true)

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            mViewModel.fetchInitialData(false)
        }

    }

    override fun left_button_tapped() {
        this.finish()
    }
}
