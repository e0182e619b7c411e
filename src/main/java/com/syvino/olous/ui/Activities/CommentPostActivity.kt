/*
 * Shows the comments of one post and a chat box for sending a reply, with support for tagging
 * users through "@" searches. Each tagged name is kept as an inclusive character span in
 * mSelectedList and shown in bold; the text is rebuilt as HTML whenever a span is added or
 * removed. The TextWatcher compares each change against the previous length to find deleted
 * positions, then removes any span hit by a deletion. A 400 ms timer, restarted on every change,
 * looks for an "@" query at the cursor and asks the view model to search. Results, load errors and
 * the initial reply target come back as EventBus events handled on the main thread.
 */
package com.syvino.olous.ui.Activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.LinearLayoutManager

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.ErrorMessageForPost
import com.syvino.olous.event.ShowInitialInputData
import com.syvino.olous.event.TagUserListEvent
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.Activities.adapter.PostCommentAdapter
import com.syvino.olous.ui.Activities.viewModel.CommentPostViewModel
import com.syvino.olous.ui.feedcomment.adapter.SearchItemArrayAdapter
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import com.syvino.olous.base.BaseItem

import dagger.android.AndroidInjection

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_comment_post.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.util.regex.Pattern

/**
 * Sending is only enabled for replies: the send button does nothing unless the view model holds a
 * comment id.
 */
class CommentPostActivity : BaseActivity() {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    val mViewModel = CommentPostViewModel()

    /**
     * Start offset of the prefix copied into commentStr. At 0, the prefix runs from the beginning
     * of the text.
     */
    var tempLength: Int = 0
    /**
     * Set when a user edit shortens the text, and cleared once afterTextChanged has run the span
     * deletion.
     */
    private var mBackspace: Boolean = false
    /**
     * Index of the removed character, matched against the inclusive start..end of each tagged
     * span.
     */
    private var mDeletedCharacterPosition: Int = 0
    private var mPreviousLength = 0
    /**
     * Raised around the programmatic setText in createDisplayStringAfterDeletion, so the resulting
     * shrink is not taken for a backspace.
     */
    private var mSettingText = false
    /**
     * Span of the name being replied to, always at 0. It is put back at index 0 if the text
     * becomes shorter than the reply prefix.
     */
    private var mReplyTag: TaggedUserList? = null

    /**
     * Tagged spans with inclusive start and end indices. The rebuild loops walk them with a single
     * cursor, so they must be in ascending, non-overlapping order.
     */
    private var mSelectedList = mutableListOf<TaggedUserList>()
    private var mUserVisibleString = ""

    private var timer: Timer? = null
    /**
     * Text before the "@" of the active query. When a suggestion is picked, it becomes the prefix
     * of the new text.
     */
    var commentStr: String = ""



    public override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are assigned before super.onCreate, so BaseActivity.onCreate already sees
        // these values.
        canRegisterDevice = true
        canShowError = false
        super.onCreate(savedInstanceState)
        // Injection must come before the sharedPreferences reads below, because the field is
        // lateinit.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_comment_post)
        mViewModel.activity = this

        val token: String? = Utils.token
        // When the in-memory token is null or empty, both the access token and the refresh token
        // are reloaded from stored preferences.
        if (token == null || token.isEmpty()) {
            Utils.token =  sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken =  sharedPreferences.getToken(Constants.REFRESH)
        }

        // Views and the adapter are wired first, because getIntentData can start loading straight
        // away through fetchInitialData.
        initListener()
        setUpAdapter()
        getIntentData()

    }

    /**
     * Each character of "first last" is wrapped in its own bold tag, with a plain space after the
     * last one. For "Ann Lee", the span is 0..6 and the prefix length is 8 (name plus space).
     */
    private fun setInitialInputData(firstName: String, lastName: String, id: String) {
        editTextChatMessage.setText("")
        val replyingToStr = "$firstName $lastName"
        var tempCommentStr = ""
        for (i in replyingToStr.indices){
            tempCommentStr+= "<b>"+replyingToStr[i]+"</b>"
            if(i == replyingToStr.length - 1){
                tempCommentStr+=" "
            }
        }
        val replyTag = TaggedUserList(0, replyingToStr.length - 1,id)
        mReplyTag = replyTag
        mSelectedList.add(replyTag)
        editTextChatMessage.setText(fromHtml(tempCommentStr))
        mViewModel.replyingToCommentTagName = tempCommentStr
        mViewModel.replyingToCommentTagLength = replyingToStr.length + 1
    }

    private fun setUpAdapter() {
        adapterActivity = PostCommentAdapter(this,
            mViewModel.items, object : ItemClickListener<BaseItem> {
                override fun onItemClicked(view: View, t: BaseItem, position: Int) {
                    view.id
                }
            }
        )
        val llm = LinearLayoutManager(this)
        recyclerView.layoutManager = llm
        recyclerView.adapter = adapterActivity
        // Further pages are loaded as the list scrolls; the loading is driven by the view model.
        addInfiniteScroll(recyclerView, mViewModel)
    }

    /**
     * The branches are checked in order. "postId" without "verb" only stores the id. "post_id"
     * together with "comment_id" stores both and loads. Any other extras go to retrieveData, and
     * no extras does nothing.
     */
    private fun getIntentData() {
        if (intent.getStringExtra("postId") != null && intent.getStringExtra("verb") == null) {
            mViewModel.postId = intent.getStringExtra("postId") ?: ""
        } else if (intent.getStringExtra("post_id") != null && intent.getStringExtra(
                "comment_id"
            ) != null
        ) {
            mViewModel.postId =
                try {
                    intent.getStringExtra("post_id") ?: ""
                } catch (e: java.lang.Exception) {
                    ""
                }
            mViewModel.commentId =
                try {
                    intent.getStringExtra("comment_id") ?: ""
                } catch (e: java.lang.Exception) {
                    ""
                }
            mViewModel.fetchInitialData(true)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }
    }

    // Removes the tagged user whose span contains the deleted character position
    private fun deletingTaggedUser() {
        if (mSelectedList.isNotEmpty()) {
            for (i in mSelectedList.indices) {
                // Both ends of the span count as a hit, and only the first matching span is
                // removed.
                if (mDeletedCharacterPosition >= mSelectedList[i].start && mDeletedCharacterPosition <= mSelectedList[i].end) {
                    AppLogger.error(
                        "Deleting",
                        "start ${mSelectedList[i].start} & end ${mSelectedList[i].end}"
                    )
                    createDisplayStringAfterDeletion(i)
                    break
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createDisplayStringAfterDeletion(position: Int) {
        // This text already lacks the deleted character. With "Ann Lee hi", tag 0..6, and 'e' at 6
        // deleted, the text is "Ann Le hi". The prefix is substring(0,0)="" and the suffix is
        // substring(6)=" hi", so the whole tag disappears.
        val finalStr1 = editTextChatMessage.text.toString()
        if (mSelectedList.size > 0) {
            // If the span lies outside the current text, the prefix and the suffix fall back to
            // "".
            var s1 = try {
                finalStr1.substring(0, mSelectedList[position].start)
            } catch (e: Exception) {
                ""
            }
            val s2 = try {
                finalStr1.substring(mSelectedList[position].end, finalStr1.length)
            } catch (e: Exception) {
                ""
            }
            var newStr = "$s1$s2"
            // For span 0..6, removedLength is 7. Every later span is moved 7 to the left so it
            // still points at its name in the shortened string.
            val removedLength = mSelectedList[position].end - mSelectedList[position].start + 1
            mSelectedList.removeAt(position)
            for (k in position until mSelectedList.size) {
                mSelectedList[k].start = mSelectedList[k].start - removedLength
                mSelectedList[k].end = mSelectedList[k].end - removedLength
            }
            AppLogger.error("new Str", "new string after deletion : $s1 $s2")
            s1 = ""
            var j = 0
            // j is the next span. Characters inside it are bolded, and j advances on reaching that
            // span's end.
            for (i in newStr.indices) {
                if (j<mSelectedList.size && i >= mSelectedList[j].start && i <= mSelectedList[j].end) {
                    s1 = "$s1<b>${htmlCharAt(newStr, i)}</b>"
                    if (mSelectedList[j].end == i) {
                        j++
                    }
                } else {
                    s1 = s1 + htmlCharAt(newStr, i)
                }
            }
            newStr = s1

            newStr = "$newStr "
            // setText fires the TextWatcher synchronously. Clearing mBackspace and setting
            // mSettingText keeps that nested pass from running another deletion.
            mBackspace = false
            mSettingText = true
            editTextChatMessage.setText(fromHtml(newStr))
            mSettingText = false
            editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)
        }
        mBackspace = false

    }

    private fun initListener() {

        previous_.setOnClickListener {
            // When this activity is the only one in its task, going back opens HomeActivity
            // instead of leaving the app. onBackPressed behaves the same way.
            if (isTaskRoot) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                super.onBackPressed()
            }
        }

        imageSendMessage.setOnClickListener {
            if (mViewModel.commentId.length > 0)
                mViewModel.createReply(editTextChatMessage.text.toString(), mSelectedList)

        }

        editTextChatMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Each edit cancels the pending tag search. The old length is kept so
                // onTextChanged can tell that text was removed.
                timer?.cancel()
                mPreviousLength = s?.length ?: 0
                mUserVisibleString = editTextChatMessage.text.toString()
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (!mSettingText && charSequence != null && charSequence.length < mPreviousLength) {
                    mBackspace = true
                    AppLogger.error(
                        "Deleting",
                        "charSequence : $charSequence, start: $start, before : $before, count: $count"
                    )
                }
                // These branches locate the deleted character. A plain backspace at the end of
                // "Ann Lee" gives start 6, before 1, count 0, so the position is 6. If the field
                // becomes empty after more than 2 characters were removed, no span deletion is
                // done.
                if (before == 0) {
                    AppLogger.error("onTextChanged", "textChangedPosition Add : $start")
                } else if (mBackspace && before > 0 && count == 0) {
                    AppLogger.error("onTextChanged", "textChangedPosition Del: $start")
                    mDeletedCharacterPosition = start
                    if (charSequence.toString().isEmpty()) {
                        if (before > 2) {
                            mBackspace = false
                        }
                    }
                } else if (mBackspace && start > 0 && count > 0 && before > count) {
                    AppLogger.error("onTextChanged", "textChangedPosition Del: ${start + count}")
                    mDeletedCharacterPosition = start + count
                } else if (mBackspace && start == 0 && before > count) {
                    AppLogger.error("onTextChanged", "textChangedPosition Del: ${before - 1}")
                    mDeletedCharacterPosition = before - 1
                } else {
                    AppLogger.error("onTextChanged", "textChangedPosition Add: ${start + before}")
                }

            }

            override fun afterTextChanged(s: Editable?) {

                timer?.cancel()
                timer = Timer()

                // A threshold of 1000 keeps the dropdown from opening during normal typing. It is
                // lowered to 1 only when an "@" query is under the cursor.
                editTextChatMessage.threshold = 1000
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the search and the view
                        // reads are posted to the main looper.
                        Handler(Looper.getMainLooper()).post {
                            val latestCommentBoxString = s.toString()
                            // "@" followed by letters, digits, hyphens, dots or spaces. Because
                            // spaces are allowed, in "hi @jo smith, ok" the match is "@jo smith".
                            val pd = Pattern.compile("[@][a-zA-Z0-9-. ]+")
                            val matcher_tag = pd.matcher(latestCommentBoxString)
                            val selectionPos = editTextChatMessage.selectionStart

                            while (matcher_tag.find()) {
                                // Only the match whose range, including its end, holds the cursor
                                // is used. For "hi @jo" with the cursor at 6, the match is 3..6,
                                // the query is "jo" and commentStr is "hi ".
                                if (selectionPos in matcher_tag.start()..matcher_tag.end()) {
                                    val startTagPos = matcher_tag.start() + 1
                                    val endTagPos = matcher_tag.end()
                                    editTextChatMessage.threshold = 1
                                    mViewModel.searchTaggingUsers(
                                        latestCommentBoxString.substring(
                                            startTagPos,
                                            endTagPos
                                        )
                                    )
                                    commentStr = latestCommentBoxString.substring(
                                        tempLength,
                                        startTagPos - 1
                                    )

                                    break

                                }
                            }
                        }
                    }
                }, 400)


                if (mBackspace) {
                    deletingTaggedUser()
                    mBackspace = false
                }
                // If an edit cuts into the "name " reply prefix, the prefix and its span are
                // restored. The restored text has exactly the prefix length, so the nested watcher
                // pass does not trigger this again.
                if (s != null && s.length < mViewModel.replyingToCommentTagLength) {
                    mReplyTag?.let { if (!mSelectedList.contains(it)) mSelectedList.add(0, it) }
                    editTextChatMessage.setText(fromHtml(mViewModel.replyingToCommentTagName))
                    editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)
                }
            }
        })

        editTextChatMessage.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                autoCompleteOnItemClick(parent, view, position, id)
            }
    }

    private fun autoCompleteOnItemClick(
        adapterView: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        AppLogger.error("TAGGING", "text : $commentStr")
        // Items in the suggestion adapter must be Author objects, or this cast throws.
        val author: Author = adapterView.getItemAtPosition(position) as Author
        val taggedField = "${author.first_name} ${author.last_name}"
        // The typed query and any text after it are dropped. "hi " plus "Jo Smith" gives "hi Jo
        // Smith" with a new span 3..10.
        val finalStr = "$commentStr$taggedField"

        createDisplayString(
            finalStr,
            commentStr.length,
            finalStr.length - 1,
            author.id
        )
    }

    private fun createDisplayString(finalStr: String, startPos: Int, endPos: Int, id: String) {

        // The span is appended, so it must come after every existing span to keep the list in
        // order.
        mSelectedList.add(TaggedUserList(startPos, endPos, id))
        var s1 = ""
        var j = 0
        for (i in finalStr.indices) {
            // Characters are only emitted while a span remains. This works because endPos is the
            // last index of finalStr, so the new span ends the text.
            if (j < mSelectedList.size) {
                if (i >= mSelectedList[j].start && i <= mSelectedList[j].end) {
                    s1 = "$s1<b>${htmlCharAt(finalStr, i)}</b>"
                    if (mSelectedList[j].end == i) {
                        j++
                    }
                } else {
                    s1 = s1 + htmlCharAt(finalStr, i)
                }
            }
        }
        s1 = "$s1 "
        editTextChatMessage.setText(fromHtml(s1))
        editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)

    }

    /**
     * Escapes one character so Html.fromHtml shows it literally. A space at the start, or after a
     * space or newline, becomes &nbsp;, because HTML would otherwise collapse it. For "a  b",
     * index 2 becomes &nbsp;.
     */
    private fun htmlCharAt(str: String, i: Int): String {
        val c = str[i]
        return when (c) {
            '<' -> "&lt;"
            '>' -> "&gt;"
            '&' -> "&amp;"
            '\n' -> "<br>"
            ' ' -> if (i == 0 || str[i - 1] == ' ' || str[i - 1] == '\n') "&nbsp;" else " "
            else -> c.toString()
        }
    }

    private fun retrieveData(extras: Bundle) {
        // The "post" extra holds the post as a JSON string, which is parsed into FeedResult before
        // loading.
        if (extras.containsKey("post")) {
            mViewModel.post =
                FeedResult(JSONObject(extras.getString("post")))
            mViewModel.fetchInitialData(true)
        }
        if (extras.containsKey("is_knowledge_post")) {

        }
    }


    override fun onBackPressed() {
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun closeActivity() {
        // The activity closes 2 seconds after an error, so the message stays readable until then.
        Handler().postDelayed({
            finish()
        }, 2000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleErrorPostLoading(event: ErrorMessageForPost) {
        tv_error_message.text = event.message
        tv_error_message.visibility = View.VISIBLE
        ll_chatBox.visibility = View.INVISIBLE
        recyclerView.visibility = View.GONE
        hideKeypad()
        closeActivity()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowInitialInputEvent(event: ShowInitialInputData) {
        setInitialInputData(event.firstName, event.lastName, event.id)
    }


    @Suppress("DEPRECATION")
    private fun fromHtml(data: String): Spanned {
        // From API 24, legacy mode is passed explicitly; older versions use the single-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        }
        return Html.fromHtml(data)
    }

    /**
     * Created on the first non-empty search result, then reused by clearing it and adding the new
     * users.
     */
    private var adapter: SearchItemArrayAdapter? = null

    fun getAdapter(): SearchItemArrayAdapter? {
        return adapter
    }

    fun setAdapter(adapter: SearchItemArrayAdapter?) {
        this.adapter = adapter
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaggedUserListEvent(event: TagUserListEvent) {
        // An empty result leaves the dropdown as it was.
        if (event.userList.isNotEmpty()) {


            if (getAdapter() == null) {
                setAdapter(
                    SearchItemArrayAdapter(
                        applicationContext, R.layout.row_auto_complete_layout,
                        event.userList
                    )
                )
            } else {
                getAdapter()?.clear()
                getAdapter()?.addNewItems(event.userList)

            }
            editTextChatMessage.setAdapter(getAdapter())
            getAdapter()?.setNotifyOnChange(true)
            getAdapter()?.notifyDataSetChanged()
            editTextChatMessage.showDropDown()
            AppLogger.error(TAG, "handleTaggedUserListEvent executed...")
        }

    }


    companion object {
        val TAG = CommentPostActivity::class.java.simpleName
    }

    override fun onDestroy() {
        // Cancelling stops a pending search from posting to the views after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
