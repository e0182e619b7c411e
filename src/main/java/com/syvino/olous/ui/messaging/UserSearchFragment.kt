/*
 * A SearchUserViewModel is shared by the search field, the results grid and the infinite-scroll
 * hookup. Each edit restarts a 400 ms Timer whose task hops to the main thread, cancels any
 * running request, stores the query and calls fetchInitialData. The adapter reads the model's
 * items list directly, so clearing that list and notifying the adapter empties the grid. Tapping
 * an author fetches conversation data by id, and a match other than the signed-in user replaces
 * this activity with a WebConversation.
 */
package com.syvino.olous.ui.messaging

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseFragment
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Author
import com.syvino.olous.model.ConversationData
import com.syvino.olous.ui.custom.GridItemDecoration
import com.syvino.olous.ui.discover.adapter.DiscoverItemAdapter
import com.syvino.olous.ui.messaging.ViewModel.DataFetchListner
import com.syvino.olous.ui.messaging.ViewModel.SearchUserViewModel
import com.syvino.olous.ui.vendor.adapter.ContactListAdapter
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.onRightDrawableClicked
import java.util.Timer
import java.util.TimerTask

/**
 * Search screen for users. Typing drives searchUserModel queries after a pause, and tapping a result
 * opens a WebConversation with that user.
 */
class UserSearchFragment : BaseFragment(){
    /**
     * Takes no arguments; all setup happens in onViewCreated.
     */
    companion object {
        fun newInstance(): UserSearchFragment {
            return UserSearchFragment()
        }
    }

    /**
     * Built with the fragment and given its fragment reference, empty-result text and index during
     * view setup.
     */
    val searchUserModel = SearchUserViewModel()
    /**
     * Holds the pending debounce timer, or null before the first edit. It is cancelled on each new
     * edit and in onDestroyView.
     */
    private var timer: Timer? = null
    private var user: Author? = null
    private var employeeContactListAdapter: ContactListAdapter? = null

    override  fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_search_user, container, false)
    }

    override fun onDestroyView() {
        // Stops a scheduled search from firing after the view is torn down.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model receives this fragment and its empty message before setAdapter hands the
        // model's items to the adapter.
        searchUserModel.fragment = this
        searchUserModel.noDataMessage = "No results found."
        setAdapter()
        initListeners(view)
        view.findViewById<EditText>(R.id.item_search).requestFocus()
    }

    private fun initListeners(view: View) {
        // Hides the keyboard with the back button's window token, then finishes the whole hosting
        // activity.
        view.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            hideKeyboard(view.findViewById<ImageView>(R.id.back_button)!!)
            activity?.finish()
        }

        view.findViewById<EditText>(R.id.item_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // A cancelled Timer cannot schedule again, so every edit makes a new one. Typing
                // a, b, c less than 400 ms apart leaves only the task from c.
                timer?.cancel()
                timer = Timer()
                // Debounce: search only after typing pauses for 400 ms
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the Timer's own thread, so view access and the model
                        // call are posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            // By the time the posted block runs, the view may be gone; this check
                            // guards the requireView calls below.
                            if (this@UserSearchFragment.view?.findViewById<EditText>(R.id.item_search) != null) {
                                val text = requireView().findViewById<EditText>(R.id.item_search).text
                                // An empty field starts no search and leaves the previous results
                                // showing; emptying them is left to clearSearch.
                                if (text.length>0){
                                    // The request for an older query is cancelled before the new
                                    // query is stored and its first page is fetched.
                                    searchUserModel.request?.cancel()
                                    searchUserModel.query = requireView().findViewById<EditText>(R.id.item_search).text.toString()
                                    searchUserModel.fetchInitialData(false)
                                }else{
                                    AppLogger.Logger.error("DiscoverFragment", "else called")
                                }
                            }else{
                                AppLogger.Logger.error("DiscoverFragment", "else called")

                            }

                        }

                    }
                }, 400)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Cancelling here too stops a pending search as soon as another edit begins,
                // before afterTextChanged replaces the timer.
                timer?.cancel()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        view.findViewById<EditText>(R.id.item_search).setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Touch released on the right compound drawable (clear icon)
                if (event.rawX >= (requireView().findViewById<EditText>(R.id.item_search).right - requireView().findViewById<EditText>(
                        R.id.item_search
                    ).compoundDrawables[2]
                        .bounds
                        .width())
                ) {
                    // The hit on the right drawable clears the text and the model. Returning true
                    // consumes the touch so the field does not also handle it.
                    requireView().findViewById<EditText>(R.id.item_search).onRightDrawableClicked {
                        it.text.clear()
                        clearSearch()
                    }
                    return@OnTouchListener true
                }
            }
            // Any other touch falls through to the EditText's normal handling.
            false
        })

        view.findViewById<RecyclerView>(R.id.searchRecycleUsers).setOnTouchListener(OnTouchListener { v, motionEvent ->
            if (v != null) {
                // Touching the results hides the keyboard. Returning false still lets the list
                // scroll and deliver item clicks.
                hideKeyboard(v)
            }

            false
        })

        // This is set after setAdapter has already run resetGridLayout, so that layout choice used
        // the model's earlier index.
        searchUserModel.index = "users"
    }

    private fun hideKeyboard(view: View) {
        // If the service is not an InputMethodManager, the safe cast yields null and nothing is
        // hidden.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setAdapter() {

        val mListener: ItemClickListener<BaseItem?>? = object : ItemClickListener<BaseItem?> {
            override fun onItemClicked(v: View, t: BaseItem?, position: Int) {
                // Only clicks on profile_layout whose item model is an Author lead to a fetch by
                // that author's id.
                if (v.id == R.id.profile_layout) {
                    if (t!!.model != null && t.model is Author) {
                        val user = t.model as Author

                        searchUserModel.getUserData(user.id, object : DataFetchListner {
                            override fun onDataFetched(conversationData: ConversationData) {
                                // A conversation opens only when user_id is non-empty and differs
                                // from the signed-in user's id, so picking yourself does nothing.
                                if (!conversationData.user_id.isNullOrEmpty()) {
                                    if (conversationData.user_id != Utils.pref.user.id) {
                                        // Start activity
                                        requireActivity().finish()
                                        val i = WebConversation.getInstance(
                                            requireActivity(),
                                            conversationData
                                        )
                                        requireActivity().startActivity(i)
                                    }
                                }


                            }
                        })

                    }
                }
            }
        }
        // The adapter is given searchUserModel.items itself, so clearSearch and the model change
        // the very list it displays.
        setAdapter(DiscoverItemAdapter(requireContext(), (searchUserModel.items), mListener!!))
        resetGridLayout()
        addInfiniteScroll(requireView().findViewById(R.id.searchRecycleUsers), searchUserModel)
    }

    /**
     * Resets the search: cancels the running request, blanks the query, empties the shared items,
     * then notifies the adapter so the grid redraws empty.
     */
    internal fun clearSearch() {
        searchUserModel.request?.cancel()
        searchUserModel.query = ""
        searchUserModel.items.clear()
        adapter.notifyDataSetChanged()

    }

    /**
     * With index "knowledges", the list becomes a two-column grid with a 16 dp left margin and a
     * GridItemDecoration. Any other index gives one column with no side margins.
     */
    private fun resetGridLayout() {
        if (searchUserModel.index == "knowledges") {
            var layoutParams =
                requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin = Utils.dpTopixel(16)
            layoutParams.rightMargin = 0
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)
                ?.setLayoutParams(layoutParams)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setLayoutManager(layoutManager)
            // Removing and reattaching the adapter around the layout change makes the list bind
            // its items again under the new layout manager.
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setAdapter(null)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.invalidateItemDecorations()
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)
                ?.addItemDecoration(
                    GridItemDecoration(0, 2)
                )
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setAdapter(adapter)
            addInfiniteScroll(
                requireView().findViewById(R.id.searchRecycleUsers),
                searchUserModel
            )
        } else {
            val layoutParams =
                requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.getLayoutParams() as RelativeLayout.LayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)
                ?.setLayoutParams(layoutParams)

            // With a span count of 1, the grid lays items out as a plain vertical list.
            val layoutManager = GridLayoutManager(requireContext(), 1)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setLayoutManager(layoutManager)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.invalidateItemDecorations()

            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setAdapter(null)
            requireView().findViewById<RecyclerView>(R.id.searchRecycleUsers)?.setAdapter(adapter)

            addInfiniteScroll(
                requireView().findViewById(R.id.searchRecycleUsers),
                searchUserModel
            )
        }
    }
}
