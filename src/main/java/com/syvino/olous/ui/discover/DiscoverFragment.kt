/*
 * Runs the Discover screen, which searches or browses results through `DiscoverViewModel`, lists
 * them in a single `RecyclerView`, and shows the user's avatar and a news feed icon. Typing in the
 * search box starts a 400 ms debounce timer; when it fires, the main thread copies the text into
 * `discoverModel.query`, picks the search or browse variant of `discoverModel.index` and calls
 * `fetchInitialData`. Switching chips changes the index and layout manager, reattaches the shared
 * adapter and fetches again. The adapter is built over `discoverModel.items`, so clearing that
 * list empties the screen. The fragment is registered on `EventBus` from `onCreate` to
 * `onDestroy`, and two subscribers toggle the empty-result text and the list's visibility.
 */
package com.syvino.olous.ui.discover

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.chip.ChipGroup
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.event.DiscoverEvents
import com.syvino.olous.event.FirstMessageSearchEvent
import com.syvino.olous.event.SearchMinimumLettersEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.objects.Model
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.discover.ViewModel.DiscoverViewModel
import com.syvino.olous.ui.discover.adapter.DiscoverItemAdapter
import com.syvino.olous.ui.home.MenuActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.onRightDrawableClicked

import dagger.android.support.AndroidSupportInjection

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiscoverFragment : BaseFragment() {
    /**
     * Bound in `onViewCreated` and read by `setNewsFeedIcon` from `onResume`, which the lifecycle
     * always runs after the view is created.
     */
    private lateinit var newsFeedPref: SharedPreferences

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Reloaded from `sharedPreferences` on every `onStart`, so a changed profile shows when the
     * screen comes back.
     */
    private lateinit var user: Author

    /**
     * Holds at most one pending debounce timer; each edit cancels it and replaces it.
     */
    private var timer: Timer? = null
    /**
     * Built directly, so each fragment instance has its own model; its `index`, `query`, `items`
     * and `request` are shared by the search watcher, the chip listener and `clearSearch`.
     */
    internal val discoverModel = DiscoverViewModel()

    // preference file holding the news feed notification flag
    private val sharedPrefFile = "newsfeed_preference"


    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so `sharedPreferences` is set before any later
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        // Registration lasts until `onDestroy`, longer than the view lives, so events can arrive
        // while there is no view; both subscribers check for that.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back-reference is set before any `fetchInitialData` call below.
        discoverModel.fragment = this

        newsFeedPref = requireActivity().getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)

        // The adapter wraps `discoverModel.items` itself, so `clearSearch` empties the screen just
        // by clearing that list and notifying.
        adapter =
            DiscoverItemAdapter(
                requireActivity(), discoverModel.items,
                object : ItemClickListener<BaseItem> {
                    override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                        when (view.id) {
                        }
                    }

                },
            )


        requireView().findViewById<EditText>(R.id.item_search).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int,
            ) {
                // user is typing: cancel the pending search
                timer?.cancel()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Debounce: each edit cancels the previous timer and schedules a new one, so only the
            // last edit in a 400 ms pause triggers a fetch. For example, typing "abc" with 100 ms
            // gaps cancels the timers for "a" and "ab", and one fetch runs 400 ms after "c".
            override fun afterTextChanged(s: Editable) {
                timer?.cancel()
                val searchTimer = Timer()
                timer = searchTimer
                searchTimer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Cancelling the timer from inside its only task lets the timer's
                            // background thread end after this run.
                            searchTimer.cancel()
                            // `TimerTask` runs on the timer thread, so views and the model are
                            // touched only in this main-looper post.
                            Handler(Looper.getMainLooper()).post {
                                // The view may be destroyed during the 400 ms wait; returning here
                                // avoids `requireView` throwing.
                                if (view == null) return@post

                                if (requireView().findViewById<EditText>(R.id.item_search) != null &&
                                    requireView().findViewById<EditText>(R.id.item_search).text.isNotEmpty()
                                ) {
                                    // Cancels the in-flight request before a new query is sent.
                                    if (discoverModel.request != null)
                                        discoverModel.request!!.cancel()

                                    // Only `company` and `video` have separate search indexes
                                    // (`company_search`, `video_posts`); the other tabs use the
                                    // same index for browsing and searching. The else branch maps
                                    // them back.
                                    if (discoverModel.index == "company")
                                        discoverModel.index = "company_search"

                                    if (discoverModel.index == "video")
                                        discoverModel.index = "video_posts"

                                    discoverModel.query = requireView().findViewById<EditText>(R.id.item_search).text.toString()
                                    discoverModel.fetchInitialData(false)
                                } else {
                                    // With empty text, the list and query are cleared, the browse
                                    // index is restored and an empty-query fetch reloads the
                                    // browse results.
                                    clearSearch()

                                    if (discoverModel.index == "company_search")
                                        discoverModel.index = "company"
                                    if (discoverModel.index == "video_posts")
                                        discoverModel.index = "video"

                                    AppLogger.error("DiscoverFragment", "else called")
                                    discoverModel.fetchInitialData(false)
                                }
                            }

                        }
                    },
                    400L
                )
            }
        })


        // On `ACTION_UP`, a touch within the width of the right compound drawable
        // (`compoundDrawables` index 2) counts as a tap on the clear icon and consumes the event.
        // Any other touch returns false, so the field still gets focus and the cursor.
        requireView().findViewById<EditText>(R.id.item_search).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.rawX >= (requireView().findViewById<EditText>(R.id.item_search).right - requireView().findViewById<EditText>(R.id.item_search).compoundDrawables[2].bounds.width())
                ) {
                    requireView().findViewById<EditText>(R.id.item_search)
                        .onRightDrawableClicked {
                            // Clearing the `Editable` also fires the `TextWatcher`, so 400 ms
                            // later the empty-text branch runs and refetches the browse index.
                            it.text.clear()
                            clearSearch()
                        }
                    return@setOnTouchListener true
                }
            }
            false
        }

        // Any touch on the background hides the keyboard; returning true consumes the event.
        requireView().findViewById<RelativeLayout>(R.id.baseContainer).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (v != null) {
                    hideKeyboard(v)
                }
                return true
            }
        })

        // Returns false so scrolling and item touches still reach the list after the keyboard is
        // hidden.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems)
            .setOnTouchListener { v, _ ->
                if (v != null) {
                    hideKeyboard(v)
                }
                false
            }

        // The photo and the initials placeholder both open `MenuActivity`; `onStart` makes only
        // one of them visible.
        requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.imageViewProfile).setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.avatar_placeholder_search).setOnClickListener {
            val intent = Intent(activity, MenuActivity::class.java)
            startActivity(intent)
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
        // Detaching and reattaching the adapter makes the list rebind its views under the new
        // layout manager; the chip branches below repeat this pattern.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).itemAnimator = null
        this@DiscoverFragment.addInfiniteScroll(
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
            discoverModel)
        discoverModel.canStopRefreshing = true

        // The chip is checked before the listener is attached, so this check does not trigger it;
        // the first fetch is made explicitly on the next line.
        requireView().findViewById<ChipGroup>(R.id.chipGroup).check(R.id.chipCompany)
        discoverModel.fetchInitialData(false)
        requireView().findViewById<ChipGroup>(R.id.chipGroup).setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                val chip = group.getChildAt(i)
                // The checked chip becomes unclickable, so tapping the active tab again starts no
                // refetch.
                chip.isClickable = chip.id != group.checkedChipId
            }

            // Each tab starts without the Knowledge grid spacing; only that tab adds it back.
            val recycler = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems)
            // Removal runs backwards so removing a decoration does not shift the ones not yet
            // visited. For example, with [other, Grid, Grid], i = 2 and i = 1 are removed and i =
            // 0 is kept.
            for (i in recycler.itemDecorationCount - 1 downTo 0) {
                if (recycler.getItemDecorationAt(i) is GridItemDecoration) recycler.removeItemDecorationAt(i)
            }
            when (checkedId) {
                // Only the company tab looks at the current text to choose between its search and
                // browse index.
                R.id.chipCompany -> {
                    if (requireView().findViewById<EditText>(R.id.item_search).text.toString().isNotEmpty())
                        discoverModel.index = "company_search"
                    else
                        discoverModel.index = "company"

                    val gridLayoutManager = GridLayoutManager(activity, 1)
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).invalidateItemDecorations()
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
                    this@DiscoverFragment.addInfiniteScroll(
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
                        discoverModel)
                }

                R.id.chipProduct -> {
                    discoverModel.index = "product"
                    val gridLayoutManager = GridLayoutManager(activity, 1)
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).invalidateItemDecorations()
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
                    this@DiscoverFragment.addInfiniteScroll(
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
                        discoverModel)
                }

                R.id.chipPost -> {
                    discoverModel.index = "posts"
                    val gridLayoutManager = GridLayoutManager(activity, 1)
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
                    this@DiscoverFragment.addInfiniteScroll(
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
                        discoverModel)
                }

                R.id.chipKnowledge -> {
                    discoverModel.index = "knowledges"
                    // `Model.documentFilter` is set globally here, and no other tab resets it.
                    Model.documentFilter = "created_at"
                    // The only two-column tab and the only one that adds a `GridItemDecoration`;
                    // the removal loop above undoes it on the next switch.
                    val gridLayoutManager = GridLayoutManager(activity, 2)
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).invalidateItemDecorations()
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).addItemDecoration(
                        GridItemDecoration(
                            10, 2))
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
                    this@DiscoverFragment.addInfiniteScroll(
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
                        discoverModel)
                }

                R.id.chipPeople -> {
                    discoverModel.index = "users"
                    val gridLayoutManager = GridLayoutManager(activity, 1)
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).layoutManager = gridLayoutManager
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).invalidateItemDecorations()
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = null
                    requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).adapter = adapter
                    this@DiscoverFragment.addInfiniteScroll(
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems),
                        discoverModel)
                }
            }

            // Every tab switch copies the current search text into the query and fetches from the
            // start.
            discoverModel.query = requireView().findViewById<EditText>(R.id.item_search).text.toString()
            discoverModel.fetchInitialData(false)
        }

    }

    /**
     * Cancels any request, blanks the query and empties the shared list. It changes neither the
     * index nor fetches anything; callers do that afterwards.
     */
    internal fun clearSearch() {
        if (discoverModel.request != null)
            discoverModel.request!!.cancel()

        discoverModel.query = ""
        discoverModel.items.clear()
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        user = sharedPreferences.user

        // `TextUtils.isEmpty` is true for both null and "", and either case falls back to the
        // initials placeholder.
        if (!TextUtils.isEmpty(user.profile_image)) {
            Glide.with(this)
                .load(user.profile_image)
                .placeholder(R.drawable.ic_user_dummy_photo)
                .into(requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.imageViewProfile))
            requireView().findViewById<TextView>(R.id.avatar_placeholder_search).visibility = View.GONE
            requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.imageViewProfile).visibility = View.VISIBLE
        } else {
            try {
                requireView().findViewById<TextView>(R.id.avatar_placeholder_search).text =
                    String.format("%s%s",
                        try {
                            // `substring(0, 1)` throws on an empty name, and the catch turns that
                            // into "". For example, first "Ana" and last "" give "A".
                            user.first_name?.substring(0, 1) ?: ""
                        } catch (e: Exception) {
                            ""
                        },
                        try {
                            user.last_name?.substring(0, 1) ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    )

                requireView().findViewById<TextView>(R.id.avatar_placeholder_search).visibility = View.VISIBLE
                // `INVISIBLE` rather than `GONE` keeps the photo's layout space while the initials
                // show.
                requireView().findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.imageViewProfile).visibility = View.INVISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is saved before the event is posted, so `FirstMessageSearchEvent` is posted
        // only on the first resume.
        if (!sharedPreferences.getFirstTimeScreenOpenFlag("first_search")) {
            sharedPreferences.saveFirstTimeOpenFlag("first_search", true)
            EventBus.getDefault().post(FirstMessageSearchEvent(true))
        }
        // Rechecked on every resume, so the icon follows the `isNewNewsFeeds` flag (default false)
        // that is stored outside this screen.
        setNewsFeedIcon()
    }

    private fun setNewsFeedIcon() {
        val isNewNewsFeed = newsFeedPref.getBoolean("isNewNewsFeeds", false)

        if (isNewNewsFeed)
            requireView().findViewById<ImageView>(R.id.img_newsfeeds_search).setImageResource(R.drawable.ic_newsfeed_notification)
        else
            requireView().findViewById<ImageView>(R.id.img_newsfeeds_search).setImageResource(R.drawable.ic_newsfeed)
    }

    private fun hideKeyboard(view: View) {
        // The `as?` cast gives null instead of throwing, and the call below then does nothing.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        //Hide the keyboard
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs on the main thread; the view check covers events that arrive before the view is created
     * or after it is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEmptySearchList(event: DiscoverEvents) {
        if (view == null) return
        // An empty result shows the no-result text in place of the list; otherwise the list is
        // shown and the text hidden.
        if (event.isEmpty) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_no_result).visibility = View.VISIBLE
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_no_result).visibility = View.GONE
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMinimumSearchQuery(event: SearchMinimumLettersEvent) {
        if (view == null) return
        // Toggles only the list; `tv_no_result` is left as it is.
        if (event.isShow) {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).visibility = View.VISIBLE
        } else {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.searchRecycleItems).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Mirrors the registration in `onCreate`, ending event delivery with the fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {

        /**
         * Takes no arguments and sets no bundle.
         */
        fun newInstance(): DiscoverFragment {
            return DiscoverFragment()
        }
    }
}
