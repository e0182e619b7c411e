/*
 * Shows one post with its comments and replies, and lets the user post comments or replies that
 * can mention other users. onCreate picks a launch mode from the intent extras, fills
 * CommentViewModel and binds FeedCommentsAdapter to the view model's items. Taps in the list go
 * through one click callback that dispatches by view id and model type to view-model actions.
 * While the user types, a TextWatcher keeps mSelectedList (inclusive character ranges of tagged
 * names) in line with edits and rebuilds the bold text. It also schedules a 400 ms debounced
 * search for an "@name" at the cursor. Search results come back as a TagUserListEvent and fill the
 * dropdown, and picking an entry adds a new tag.
 */
package com.syvino.olous.ui.feedcomment

import android.app.Activity
import android.content.Context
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
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ActiveTab
import com.syvino.olous.enums.BookMarkFromScreen
import com.syvino.olous.enums.FeedCellTypes
import com.syvino.olous.enums.ObjectType
import com.syvino.olous.event.ErrorMessageForPost
import com.syvino.olous.event.ShowInitialInputData
import com.syvino.olous.event.TagUserListEvent
import com.syvino.olous.event.UpdateCommentItemCount
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.interfaces.Likable
import com.syvino.olous.interfaces.PostBottomSheet
import com.syvino.olous.interfaces.onCompleteInterface
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.board.AddBoardActivity
import com.syvino.olous.ui.feedcomment.adapter.FeedCommentsAdapter
import com.syvino.olous.ui.feedcomment.adapter.SearchItemArrayAdapter
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_feed_comments.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Besides the screen itself, it implements Deletable and PostBottomSheet so that the post menu can
 * delete the post or block its author through the view model.
 */
class FeedCommentsActivity : BaseActivity() , Deletable ,PostBottomSheet {

    /**
     * Source of the signed-in user and the stored tokens; it is filled by AndroidInjection.inject
     * in onCreate, which runs before the first read.
     */
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Set in onTextChanged when the new text is shorter than before, and read and cleared in
     * afterTextChanged to decide whether tag ranges need adjusting.
     */
    var mBackspace: Boolean = false
    /**
     * Plain-text index of the deleted character, derived in onTextChanged and compared with tag
     * ranges in afterTextChanged.
     */
    var mDeletedCharacterPosition: Int = 0

    private lateinit var user: Author
    /**
     * Created directly rather than injected; onCreate hands it this activity and the current
     * author before any load call.
     */
    val mViewModel = CommentViewModel()
    var commentStr: String =""
    /**
     * Start index of the slice taken for commentStr; it stays 0 unless saveFinalString sets it.
     */
    var tempLength: Int = 0
    /**
     * Tab that was active when this screen opened; restored into Model.activeTab on back or on the
     * toolbar's left button.
     */
    private var currentSelectedTab: ActiveTab = ActiveTab.TIMELINE
    private var tempCommentStr : String = ""
    /**
     * Replaced on every edit, so the mention search runs only after 400 ms without typing;
     * cancelled in onDestroy.
     */
    private var timer: Timer? = null
    private var mUserVisibleString : String = ""
    /**
     * Length before the current edit, used to detect a deletion and to count the removed
     * characters.
     */
    var mPreviousLength: Int = 0
    /**
     * Tagged users as inclusive start/end indices into the plain text, passed with createComment
     * and createReply. The rebuild loops assume ascending, non-overlapping ranges.
     */
    private var mSelectedList: MutableList<TaggedUserList> = ArrayList()
    /**
     * Dropdown adapter, created on the first non-empty search result and reused afterwards.
     */
    private var adapter: SearchItemArrayAdapter? = null


    /**
     * Registered as a field because result launchers must exist before the activity starts. After
     * AddBoardActivity returns OK, the bookmark id from its intent is bookmarked into
     * AddBoardActivity.SELECTED_BOARD_ID.
     */
    private val getAddBookmarkResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val id = AddBoardActivity.getBookmarkID(intent)
                    mViewModel.bookMarkPost(
                        id,
                        AddBoardActivity.SELECTED_BOARD_ID
                        , FeedCellTypes.ACTIONS_CELL, BookMarkFromScreen.Comment
                    )
                }
            }
        }

    /**
     * These flags are assigned before super.onCreate, so they already hold these values while the
     * base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        // Remembers the caller's tab, then forces TIMELINE while this screen is open.
        currentSelectedTab = Model.activeTab
        Model.activeTab = ActiveTab.TIMELINE
        canShowError = false
        super.onCreate(savedInstanceState)
        // Injection must come before sharedPreferences is read a few lines below.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_feed_comments)
        val navigationBar = findViewById<View>(R.id.navigationbar_postdetails)
        set_backOnlyStyle(navigationBar)
        mViewModel.activity = this
        user = sharedPreferences.getUser()
        mViewModel.author = user
        initListener()

        // Tokens are reloaded from storage only when the in-memory token is null or empty.
        if(Utils.token.isNullOrEmpty()) {
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }


        // Branches are tried in order. The first needs comment_id, post_id and is_from_activities
        // true, and it opens reply mode on that comment. The second needs postId without a verb.
        // The third needs postId with a verb, as from a notification. Otherwise a bundle carrying
        // a serialized post is read. For example, postId "p1" with verb set goes to the third
        // branch.
        if (intent.getStringExtra("comment_id")!= null && intent.getStringExtra("post_id")!= null && intent.getBooleanExtra("is_from_activities", false) ){
            mViewModel.postId = intent.getStringExtra("post_id")
            // A non-null replyingToComment makes the send button create a reply instead of a
            // comment.
            mViewModel.replyingToComment = intent.getStringExtra("comment_id")
            mViewModel.notificationVerb = intent.getStringExtra("verb")
            mViewModel.isFromActivities = intent.getBooleanExtra("is_from_activities", false)
            mViewModel . loadPost ()
        }else if (intent.getStringExtra("postId") != null &&  intent.getStringExtra("verb") == null ){
            mViewModel.postId = intent.getStringExtra("postId")
            AppLogger.Logger.error("FeedComment",intent.getStringExtra("postId"))

            mViewModel.loadPost()

        } else if (intent.getStringExtra("postId")  != null && intent.getStringExtra("verb")!= null){
            mViewModel.postId = intent.getStringExtra("postId")
            mViewModel.notificationVerb = intent.getStringExtra("verb")
            mViewModel.isFromPushNotifications = intent.getBooleanExtra("is_from_push_notification", false)
            mViewModel.isFromActivities = intent.getBooleanExtra("is_from_activities", false)
            AppLogger.Logger.error("FeedComment",intent.getStringExtra("postId"))
            mViewModel.loadPost()
        }
        else if (intent.getExtras() != null) {
            retrieveData(intent.getExtras()!!)
        }
        // Applied after every branch, so this extra can set the flag whichever way the screen was
        // opened.
        if (intent.hasExtra("is_knowledge_post")) {
            mViewModel.isKnowledgePost = intent.getBooleanExtra("is_knowledge_post", false)
        }
        // adapterActivity must exist before it is attached to the RecyclerView just below.
        setUpAdapter()

        val mLayoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.setLayoutManager(mLayoutManager)
        recyclerView.setAdapter(adapterActivity)
        addInfiniteScroll(recyclerView, mViewModel)

        // Restores the saved tab. When this is the task's only activity it opens HomeActivity
        // first, so going back does not leave the app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Model.activeTab = currentSelectedTab
                if(isTaskRoot) {
                    startActivity(Intent(this@FeedCommentsActivity, HomeActivity::class.java))
                    finish()
                }
                else {
                    finish()
                }
            }
        })

    }


    /**
     * Toolbar back button, with the same tab restore and root-task handling as the back callback.
     */
    override fun left_button_tapped() {
        Model.activeTab = currentSelectedTab
        if(isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        else {
            finish()
        }
    }



    /**
     * Builds the list adapter over mViewModel.items with one click listener. Each branch checks
     * the model type before casting, so taps on rows of other types do nothing.
     */
    private fun setUpAdapter() {
        adapterActivity =
            FeedCommentsAdapter(this, mViewModel.items, object : ItemClickListener<BaseItem> {

                override fun onItemClicked(view: View, obj: BaseItem, position: Int) {
                    when (view.id) {
                        // Replying to a comment puts the comment author's name into the field as a
                        // bold tag and opens the keyboard.
                        R.id.imageViewReply -> {
                            if (obj.getModel() is CommentResult) {
                                val model=obj.getModel()  as CommentResult
                                mViewModel.replyingToComment = obj.getModel().id
                                mViewModel.postId = model.post_id
                                editTextChatMessage.setText("")
                                var dataStr: String = ""
                                val str=model.author.first_name+" "+model.author.last_name
                                // Every character is wrapped in its own <b> pair and a space
                                // follows the name. "Al Bo" becomes ten bold pieces plus " ",
                                // which is 6 plain characters.
                                for (i in str.indices) {
                                    dataStr += "<b>" + str[i] + "</b>"

                                    if (i == str.length - 1) {
                                        dataStr += " "
                                    }
                                }
                                mSelectedList.clear()
                                // The tag covers the whole name, inclusive: 0..4 for "Al Bo".
                                mSelectedList.add(TaggedUserList(0,str.length - 1,model.author.id))
                                // Name length plus the space (6 for "Al Bo"). afterTextChanged
                                // puts the prefix back whenever the text gets shorter than this.
                                mViewModel.replyingToCommentTagLength =str.length+1
                                mViewModel.replyingToCommentTagName = dataStr
                                editTextChatMessage.setText(fromHtml(dataStr))
                                editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)
                                editTextChatMessage.requestFocus()
                                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            }
                            // A reply to a reply targets its parent comment id, and no name is
                            // pre-filled.
                            if (obj.getModel() is ReplyResult) {
                                val model = obj.getModel() as ReplyResult

                                mViewModel.replyingToComment = model.commentId
                                mViewModel.postId = model.post_id
                                editTextChatMessage.requestFocus()
                                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
                            }
                        }
                        R.id.textViewLikes -> {
                            if (obj.getModel() is FeedResult) {
                                val model = obj.getModel() as FeedResult
                                val likesIntent = Intent(this@FeedCommentsActivity,LikesActivity::class.java)
                                likesIntent.putExtra("postId",model.id)
                                likesIntent.putExtra("is_knowledge_post",mViewModel.isKnowledgePost)
                                startActivity(likesIntent)
                            }
                        }
                        R.id.imageViewHeart -> {
                            if (obj.getModel() is FeedResult) {
                                val model = obj.getModel() as FeedResult

                                // A null like_id means the post is not liked yet, so the tap likes
                                // it; otherwise it removes that like.
                                if (model.like_id == null) {
                                    mViewModel.likeObject(
                                        model.id,
                                        ObjectType.post,
                                        FeedCellTypes.ACTIONS_CELL
                                    )
                                } else {
                                    mViewModel.unLikeObject(
                                        model.like_id!!,
                                        model.id,
                                        FeedCellTypes.ACTIONS_CELL
                                    )
                                }
                            }
                        }
                        // like button of a comment or reply
                        R.id.imageViewHeartComment -> {
                            val model = obj.getModel()
                            // Likable covers both comment and reply models, so one branch handles
                            // both like buttons.
                            if (model is Likable) {
                                if (model.like_id == null) {
                                    mViewModel.likeObject(
                                        model.id,
                                        ObjectType.comment,
                                        FeedCellTypes.COMMENT_ACTION_CELL
                                    )
                                } else {
                                    mViewModel.unLikeObject(
                                        model.like_id!!,
                                        model.id,
                                        FeedCellTypes.COMMENT_ACTION_CELL
                                    )
                                }
                            }
                        }
                        // Comments and replies both open LikesActivity with the "commentId" extra.
                        R.id.textViewLikesComment -> {

                            if (obj.getModel() is CommentResult) {
                                val likesIntent = Intent(this@FeedCommentsActivity,LikesActivity::class.java)
                                likesIntent.putExtra("commentId",obj.getModel().id)
                                startActivity(likesIntent)
                            } else if (obj.getModel() is ReplyResult) {
                                val likesIntent = Intent(this@FeedCommentsActivity,LikesActivity::class.java)
                                likesIntent.putExtra("commentId",obj.getModel().id)
                                startActivity(likesIntent)
                            }
                        }
                        R.id.deletePostComment -> {
                            if (obj.getModel() is CommentResult) {
                                val model = obj.getModel() as CommentResult
                                // The view model delete runs only when the completion reports
                                // true.
                                deleteItem(this@FeedCommentsActivity, completion = {
                                    if (it) {
                                        mViewModel.deleteComment(model.id)
                                    }
                                })
                            }
                            if (obj.getModel() is ReplyResult) {
                                val model = obj.getModel() as ReplyResult
                                deleteItem(this@FeedCommentsActivity, completion ={
                                    if(it) {
                                        mViewModel.deleteReply(model)
                                    }
                                })
                            }

                        }
                        R.id.imageViewBookMark -> {
                            // Returns from onItemClicked at once for anything other than a post.
                            if (obj.getModel() !is FeedResult) {
                                return
                            }
                            val model = obj.getModel() as FeedResult
                            // An unbookmarked post opens the board picker, and the bookmark is
                            // made in getAddBookmarkResult. An existing bookmark is deleted
                            // directly.
                            if (model.bookmark_id == null) {
                                val bookmark = Bookmark()
                                bookmark.bookmarkedObject = model
                                bookmark.id = model.id
                                val addClipIntent = AddBoardActivity.addClipIntent(this@FeedCommentsActivity,bookmark.string())
                                getAddBookmarkResult.launch(addClipIntent)
                                return
                            }
                            mViewModel.deleteBookmark(
                                model.id,
                                model.bookmark_id!!,
                                FeedCellTypes.ACTIONS_CELL,
                                BookMarkFromScreen.Comment
                            )
                        }
                        R.id.ll_menu_option -> {
                            val z = obj.getModel() is FeedResult
                        }
                        R.id.imageViewMore -> {
                            if (obj.getModel() is FeedResult) {
                                // Opens the post menu sheet; when it completes, the post's share
                                // URL is requested.
                                showPostBottomSheetDialog(this@FeedCommentsActivity,obj.getModel() as FeedResult,position,object :onCompleteInterface{
                                    override fun onComplete() {
                                        mViewModel.shareUrl(obj.getModel() as FeedResult)
                                    }
                                })
                            }
                        }
                        // A loader row under a comment loads that comment's replies; any other
                        // loader row fetches the next page.
                        R.id.loadercell -> {
                            if (obj.getModel() is CommentResult) {
                                val model = obj.getModel() as CommentResult
                                mViewModel.loadReplies(model.id)
                            } else {
                                mViewModel.fetchData()
                            }
                        }
                        else -> {}
                    }
                }
            })
    }

    private fun initListener() {
        imageSendMessage.setOnClickListener {

            // Whitespace-only input is refused with a warning.
            if (!editTextChatMessage.text.trim().isEmpty()) {
                if (mViewModel.replyingToComment != null) {
                    mViewModel.createReply(editTextChatMessage.text.toString(),mSelectedList)
                    // After a reply, only the reply-prefix tag survives: start 0 and end
                    // tagLength-2. With tagLength 6 that is 0..4, the range set when the reply
                    // began.
                    mSelectedList.retainAll { it.start == 0 && it.end == mViewModel.replyingToCommentTagLength - 2 }
                } else {
                    mViewModel.createComment(editTextChatMessage.text.toString(),mSelectedList)
                    // A new comment drops all tags.
                    mSelectedList.clear()
                }
                // Clearing the field runs the TextWatcher. In reply mode the text is now shorter
                // than the prefix length, so the prefix is put back.
                editTextChatMessage.setText("")
                SoftKeyboardUtils.closeSoftKeyboard(this)
            } else {
                showWarningMessage("Please enter comment.")
            }
        }


        editTextChatMessage.addTextChangedListener(object : TextWatcher {
            // Cancels a pending search and records the pre-edit length for the checks that follow.
            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                timer?.cancel()
                mPreviousLength = sequence?.length ?: 0
                mUserVisibleString =  editTextChatMessage.text.toString()
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

                // A shorter result counts as a deletion, whether it came from a key press or from
                // an IME replacement.
                if (charSequence != null && charSequence.length < mPreviousLength) {
                    mBackspace = true
                    AppLogger.Logger.error("Deleting", "charSequence : $charSequence, start: $start, before : $before, count: $count")
                }
                // Insertions are only logged. Deletions choose mDeletedCharacterPosition by case.
                // A plain delete uses start: removing the "o" in "Hello" gives start 4, before 1,
                // count 0, so the position is 4. A shrinking replacement after index 0 uses
                // start+count. A shrinking replacement at index 0 uses before-1.
                if (before == 0) {
                    AppLogger.Logger.error("onTextChanged", "textChangedPosition Add : " + start)
                } else if (mBackspace && before > 0 && count == 0) {
                    AppLogger.Logger.error("onTextChanged", "textChangedPosition Del: $start")
                    mDeletedCharacterPosition = start
                    // When the field is cleared of more than two characters, tag adjustment is
                    // skipped; only the prefix restore still runs.
                    if(charSequence.toString().equals("") && before >2) {
                        mBackspace=false
                    }
                } else if (mBackspace && start > 0 && count > 0 && before  > count) {
                    AppLogger.Logger.error("onTextChanged", "textChangedPosition Del: " + (start + count))
                    mDeletedCharacterPosition = start + count
                } else if (mBackspace && start == 0 && before > count) {
                    AppLogger.Logger.error("onTextChanged", "textChangedPosition Del: " + (before - 1))
                    mDeletedCharacterPosition = before - 1
                }
                else {
                    AppLogger.Logger.error("onTextChanged", "textChangedPosition Add: " + (start + before))
                }

            }
            override fun afterTextChanged(s: Editable?) {

                // Restarts the debounce on each edit.
                timer?.cancel()

                timer = Timer()
                // A threshold of 1000 keeps the dropdown shut during normal typing; it drops to 1
                // only when a mention is found.
                editTextChatMessage.threshold = 1000

                // look for an "@name" mention at the cursor once typing pauses
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on a background thread, so the work is posted to the main
                        // looper before it touches the EditText.
                        Handler(Looper.getMainLooper()).post {
                            // Matches "@" followed by letters, digits, "-", "." or spaces, so a
                            // match can span several words. In "hi @Jo Sm" it matches "@Jo Sm".
                            val pattern = Pattern.compile("[@][a-zA-Z0-9-. ]+")
                            val matcher =pattern.matcher(s.toString())
                            val position = editTextChatMessage.selectionStart


                            while (matcher.find()) {
                                // Only the match that contains the cursor is used, with both ends
                                // inclusive.
                                if (position < matcher.start() || position > matcher.end()) {
                                    continue
                                }
                                val firstIndex = matcher.start() + 1
                                val endIndex = matcher.end()
                                editTextChatMessage.threshold = 1
                                // Searches the text after "@". For "hi @Jo" with the cursor at 6,
                                // the match starts at 3, the query is "Jo", and commentStr becomes
                                // "hi ".
                                mViewModel.searchTaggingUsers(s.toString().substring(firstIndex, endIndex))
                                commentStr = s.toString().substring(tempLength, firstIndex - 1)
                                break
                            }
                        }
                    }
                }, 400)



                //I need to check char to see if it's a backspace
                if (mBackspace) {
                    // Tags are adjusted only when there are tags and the text is still longer than
                    // the reply prefix.
                    if (mSelectedList.isNotEmpty() ) {
                        if(s!!.length >mViewModel.replyingToCommentTagLength) {
                            var removedTag = false
                            for (i in 0 until mSelectedList.size) {
                                // Deleting any character inside a tag removes the whole tagged
                                // name.
                                if (mDeletedCharacterPosition >= mSelectedList.get(i).start && mDeletedCharacterPosition <= mSelectedList.get(i).end) {
                                    AppLogger.Logger.error("Deleting", "start ${mSelectedList.get(i).start} & end ${mSelectedList.get(i).end}")
                                    removedTag = true
                                    createDisplayStringAfterDeletion(i);
                                    break;
                                }
                            }
                            // Otherwise, tags after the deleted position shift left by the number
                            // of removed characters. Deleting one character at 3 moves a tag
                            // 10..14 to 9..13.
                            if (!removedTag) {
                                val removed = mPreviousLength - s.length
                                for (tag in mSelectedList) {
                                    if (tag.start > mDeletedCharacterPosition) {
                                        tag.start = tag.start - removed
                                        tag.end = tag.end - removed
                                    }
                                }
                            }
                        }
                    }
                    mBackspace = false;
                }
                if(s!=null) {
                    // Editing into the reply prefix restores it and moves the cursor to the end.
                    if (s!!.length < mViewModel.replyingToCommentTagLength) {
                        editTextChatMessage.setText(fromHtml(mViewModel.replyingToCommentTagName))
                        editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)
                    }
                }
            }
        })

        // Picking a dropdown entry turns the typed "@name" into a tag.
        editTextChatMessage.setOnItemClickListener {parent, view, position, id ->
            autoCompleteOnItemClick(parent, view, position, id)
        }

    }

    fun createDisplayStringCharacterUpdated(characterPosition: Int) {
        if (mSelectedList.size > 0) {
            for (i in 0 until mSelectedList.size) {
                if (characterPosition <= mSelectedList.get(i).start) {
                    if (mBackspace) {
                        mSelectedList.get(i).start = mSelectedList.get(i).start - 1
                    } else {
                        mSelectedList.get(i).start = mSelectedList.get(i).start + 1
                    }
                    mSelectedList.get(i).end = mSelectedList.get(i).end - 1
                }
            }
        }
    }

    /**
     * Removes the tagged name at index position from the field and shifts the later tags. It then
     * rebuilds the bold HTML and puts the cursor at the end.
     */
    private fun createDisplayStringAfterDeletion(position: Int) {
        val estring = editTextChatMessage.text.toString()
        var new_content = String()

        if (mSelectedList.size > 0) {
            // An index out of range yields an empty part instead of an exception.
            val e_start = try {
                estring.substring(0, mSelectedList.get(position).start)
            } catch (exc: Exception) {
                ""
            }

            // The text has already lost one character inside the tag, so the old inclusive end now
            // marks the first character after the tag. Take "Al Bo hi Cy Do" with tag 9..13:
            // deleting at 10 leaves 13 characters, and substring(13) is "".
            val e_end = try {
                estring.substring(mSelectedList.get(position).end, estring.length)
            } catch (exc: Exception) {
                ""
            }
            new_content = e_start + e_end

            // Removing the only tag in reply mode leaves reply mode, so the next send creates a
            // comment.
            if(mSelectedList.size ==1) {
                if(!mViewModel.replyingToComment.isNullOrEmpty()) {
                    mViewModel.replyingToComment = null
                    mViewModel.replyingToCommentTagLength = -1
                    mViewModel.replyingToCommentTagName = ""
                }
            }

            // The ranges are inclusive, so 9..13 frees 5 characters. Later tags shift by that
            // amount: removing 0..4 moves 9..13 to 4..8.
            val removedLength = mSelectedList[position].end - mSelectedList[position].start + 1
            mSelectedList.removeAt(position)
            for (k in position until mSelectedList.size) {
                mSelectedList[k].start = mSelectedList[k].start - removedLength
                mSelectedList[k].end = mSelectedList[k].end - removedLength
            }
            AppLogger.Logger.error("new Str", "new string after deletion : $e_start $e_end")
            if (mSelectedList.size > 0) {
                var i = 0
                var temp = ""
                // Walks the new text and bolds each character inside the current tag, moving to
                // the next tag after its end.
                for (j in new_content.indices) {
                    if (i < mSelectedList.size && j >= mSelectedList[i].start && j <= mSelectedList[i].end) {
                        temp += "<b>" + new_content[j] + "</b>"
                        if (mSelectedList[i].end == j) {
                            i++
                        }
                    } else {
                        temp += new_content[j]
                    }
                }
                new_content = temp

            }

            // The trailing space leaves the cursor outside the bold run. mBackspace is cleared
            // before setText so the resulting watcher call does not adjust tags again.
            new_content += " "
            mBackspace = false
            editTextChatMessage.setText(fromHtml(new_content))
            editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)

        }
        mBackspace = false

    }


    /**
     * Adds the picked user's range, then replaces the whole field with displayText, bolding each
     * tagged character. displayText is commentStr plus the name, so it ends with the new tag.
     */
    private fun createDisplayString(displayText: String, userStartPosition: Int, userEndPosition: Int, id: String) {

        mSelectedList.add(TaggedUserList(userStartPosition,userEndPosition,id))

        var temp = ""
        var i = 0
        for (j in displayText.indices) {
            if (i < mSelectedList.size) {
                if (j >= mSelectedList[i].start && j <= mSelectedList[i].end) {
                    temp += "<b>" + displayText[j] + "</b>"
                    if (mSelectedList[i].end == j) {
                        i++
                    }
                } else {
                    temp += displayText[j]
                }
            }
        }

        temp += " "
        editTextChatMessage.setText(fromHtml(temp))
        editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)
    }


    /**
     * API 24 and later need a mode flag; older versions use the single-argument form.
     */
    private fun fromHtml(source: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            source,
            Html.FROM_HTML_MODE_LEGACY
        ) else Html.fromHtml(source)
    }

    /**
     * The dropdown item is an Author. For commentStr "hi " and "Jo Sm", the tag covers 3..7: start
     * is commentStr.length, end is start-1 plus the name length.
     */
    private fun autoCompleteOnItemClick(adapterView: AdapterView<*>, view: View, itemIndex: Int, l: Long) {
        AppLogger.Logger.error("TAGGING", "text : $commentStr")
        val obj : Author
        obj = adapterView.getItemAtPosition(itemIndex) as Author
        val taggedName = "${obj.first_name} ${obj.last_name}"
        createDisplayString(commentStr + taggedName, commentStr.length, (commentStr.length -1) + taggedName.length, obj.id)
    }


    /**
     * Sets the field from html and rebuilds mSelectedList from its <b> markers, giving every range
     * the current user's id. It stores the plain-text length in tempLength, where the mention
     * search later starts commentStr.
     */
    private fun saveFinalString(html: String) {

        editTextChatMessage.setText(fromHtml(html))
        mSelectedList.clear()

        var isFirstOne = false
        var startIndex = 0
        for (j in html.indices) {
            if (html[j] == '<' && html[j + 1] == 'b' && html[j + 2] == '>') {
                AppLogger.Logger.error("delete tag", "#### Starting of the String : " + (j + 3))
                isFirstOne = true
                startIndex = if(mSelectedList.size ==0) j else j - (mSelectedList.size * 7)
            }
            if (html[j] == '<' && html[j + 1] == '/' && html[j + 2] == 'b' && html[j + 3] == '>') {
                AppLogger.Logger.error("delete tag", "#### end of the String : " + (j - 1))
                if (isFirstOne) {
                    val endIndex = if(mSelectedList.size ==0) j-4 else j - ((mSelectedList.size * 7) + 4)
                    mSelectedList.add(TaggedUserList(startIndex, endIndex, user.id) )
                }
                isFirstOne = false
                startIndex = 0
            }
        }
        var newStr = html.substring(html.indexOf("<b>") + "<b>".length, html.indexOf("</b>"))
        println(newStr)
        tempLength = editTextChatMessage.text.toString().length
        tempCommentStr = html
        editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)

    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Stops any pending search so its task does not post work after the activity is gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }


    /**
     * Same root-task handling as the back callback, but without restoring the tab.
     */
    override fun onBackPressed() {
        if(isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        else {
            super.onBackPressed()
        }
    }


    /**
     * Fallback launch: the "post" extra holds the post as JSON and is parsed into FeedResult
     * before loading.
     */
    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey("post")) {
            val post = FeedResult(JSONObject(parameters.getString("post")))
            mViewModel.post = post
            mViewModel.loadPost()
        }
        if (parameters.containsKey("is_knowledge_post")) {
            mViewModel.isKnowledgePost = parameters.getBoolean("is_knowledge_post")
        }

    }

    /**
     * A post that fails to load shows the message, hides the input bar and list, and closes the
     * screen two seconds later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleErrorPostLoading(postEventErrorMessage: ErrorMessageForPost) {
        findViewById<TextView>(R.id.tv_error_message).text = postEventErrorMessage.message
        findViewById<TextView>(R.id.tv_error_message).visibility = View.VISIBLE
        ll_chatBox.visibility = View.INVISIBLE
        recyclerView.visibility = View.GONE
        hideKeypad()

        closeActivity()
    }

    fun getAdapter(): SearchItemArrayAdapter? {
        return adapter
    }

    fun setAdapter(adapter: SearchItemArrayAdapter?) {
        this.adapter = adapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTaggedUserListEvent(taggedUserListEvent: TagUserListEvent) {

        // An empty result is ignored and leaves the previous suggestions in place.
        if (taggedUserListEvent.userList.isNotEmpty()) {
            // The adapter is built once; later results replace its items.
            if (adapter == null) {
                adapter = SearchItemArrayAdapter(
                    applicationContext,
                    R.layout.row_auto_complete_layout,
                    taggedUserListEvent.userList
                )

            } else {
                adapter?.clear()
                adapter?.addNewItems(taggedUserListEvent.userList)
            }
            editTextChatMessage.setAdapter(adapter)
            adapter?.setNotifyOnChange(true)
            adapter?.notifyDataSetChanged()
            // Opens the dropdown now, without waiting for the threshold.
            editTextChatMessage.showDropDown()
            AppLogger.Logger.error("tag", "handleTaggedUserListEvent executed...")

        }
    }

    /**
     * Handler() binds to the calling thread's looper; here that is the main thread, because the
     * caller is a MAIN subscriber.
     */
    private fun closeActivity() {
        val handler = Handler()
        handler.postDelayed(Runnable { finish() }, 2000)
    }


    /**
     * Pre-fills the field with a tagged name supplied by another part of the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleShowInitialInputEvent(showInitialInputData: ShowInitialInputData) {
        setInitialInputData(
            showInitialInputData.firstName,
            showInitialInputData.lastName,
            showInitialInputData.id
        )
    }

    /**
     * Scrolls the list to the position carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRecyclerUpdatePositionEvent(updateCommentItemCount: UpdateCommentItemCount) {
        recyclerView.scrollToPosition(updateCommentItemCount.position)
    }


    /**
     * Adds a bold tag for the given name, in the same form as the reply pre-fill. It appends to
     * the existing tags instead of clearing them, does not set replyingToComment, and hides the
     * keyboard.
     */
    private fun setInitialInputData(firstName: String, lastName: String, id: String) {
        var dataStr = ""
        editTextChatMessage.setText("")
        var finalName = "$firstName $lastName"
            for (i in finalName.indices) {
                dataStr += "<b>" + finalName[i] + "</b>"
                if (i == finalName.length - 1) {
                    dataStr += " "
                }
            }
        mSelectedList.add(TaggedUserList(0,finalName.length - 1,id))
        editTextChatMessage.setText(fromHtml(dataStr))
        mViewModel.replyingToCommentTagName = dataStr
        mViewModel.replyingToCommentTagLength = finalName.length + 1
        editTextChatMessage.setSelection(editTextChatMessage.text.toString().length)

        hideKeypad()

    }

    /**
     * Post-menu delete, which removes the whole post through the view model.
     */
    override fun deleteItem(item_id: String) {
            mViewModel.deletePost(item_id)
    }

    /**
     * Post-menu block, passing the post and author ids with true to the view model.
     */
    override fun blockAuthor(item_id: String, author_id: String) {
        mViewModel.blockUser(item_id,author_id,true)
    }


}
