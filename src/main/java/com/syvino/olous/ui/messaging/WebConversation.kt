/*
 * Shows one chat conversation inside a DWebView, with a native header (avatar, name, about line),
 * a native message field and send button, and a menu to block, unblock or delete the chat.
 * onCreate reads the ConversationData extra, builds the page URL for either an existing
 * conversation or a new one, and loads it. User actions go to the page through
 * DWebView.callHandler with a JSON string argument; each callback reads a "success" flag and
 * updates blockStatus, the loader or the screen. A first message in a new conversation gets a
 * conversation id back, after which the page is reloaded as an existing conversation.
 */
package com.syvino.olous.ui.messaging

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateMsgNotificationBadgeEvent
import com.syvino.olous.interfaces.MessagingBottomSheet
import com.syvino.olous.model.ConversationData
import com.syvino.olous.receiver.ConnectivityReceiver
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.messaging.DSWebView.DWebView
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Uuid

import de.hdodenhof.circleimageview.CircleImageView


import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.syvino.olous.utlis.serverUrl

class WebConversation : BaseActivity(), MessagingBottomSheet {

    /**
     * Read once from the intent in onCreate; its conversation_id is also written back after the
     * first message of a new conversation succeeds.
     */
    var conversationData: ConversationData? = null
    /**
     * Set only when conversationData has a non-empty conversation_id, or after a new conversation
     * gets its id. The block, unblock and delete actions read it, and the menu holding them stays
     * hidden until it is set.
     */
    lateinit var conversationId: String
    /**
     * True means messages may be sent; false means the chat is blocked, so pressing send opens the
     * unblock confirmation instead of sending. It changes only after a handler reports success, or
     * through conversationStatus.
     */
    var blockStatus: Boolean = true
    lateinit var customURL: String
    var connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()

    lateinit var webView: DWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_conversation)
        conversationData =
            intent.getSerializableExtra("conversation_data") as ConversationData?
        webView = findViewById(R.id.chatWebView)
        // conversation_id is converted through getEncryptedKey before it goes into the URL or any
        // handler payload.
        if (!conversationData?.conversation_id.isNullOrEmpty()) {
            conversationId =
                getEncryptedKey(conversationData?.conversation_id.toString())
        }
        if (conversationData?.conversation_id.isNullOrEmpty()) {
            // No conversation yet: open the new-conversation page for this user's slug
            customURL =
                serverUrl("https://app.example/mobile/conversation/new/?token=") + Utils.pref.getToken(Constants.TOKEN) + "&slug=" + conversationData?.slug + "&device=android&close=true"
            // A new conversation has no id to block or delete, so the menu stays hidden until the
            // first send returns one.
            findViewById<RelativeLayout>(R.id.rl_kebab).visibility = View.GONE
        } else {
            customURL =
                serverUrl("https://app.example/mobile/conversation/") + conversationId + "/?token=" + Utils.pref.getToken(
                    Constants.TOKEN
                ) + "&device=android&close=true"
        }
        // Opening a conversation clears the unread state: the in-memory flag, the stored count,
        // and a posted event so any subscriber can redraw its badge.
        Model.showMsgBadge = false
        Utils.pref.saveMsgNotificationCount(0)
        EventBus.getDefault().post(UpdateMsgNotificationBadgeEvent())

        // Avatar choice, in order: the profile image URL, then initials from first and last name,
        // then initials from full_name, else the placeholder view with its text unchanged.
        if (!conversationData?.profile_image.isNullOrEmpty()) {
            Glide.with(this).load(conversationData?.profile_image)
                .placeholder(R.drawable.ic_user_profile).into(findViewById<CircleImageView>(R.id.imageViewOwner))
            findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
        } else {
            if (!conversationData?.first_name.isNullOrEmpty()) {
                findViewById<TextView>(R.id.avatar_placeholder).text =
                    String.format(
                        "%s%s",
                        try {
                            // substring(0, 1) throws on an empty string; the catch turns that into
                            // "" so the other initial still shows.
                            conversationData?.first_name?.substring(0, 1)
                        } catch (e: Exception) {
                            ""
                        },
                        try {
                            conversationData?.last_name?.substring(0, 1)
                        } catch (e: Exception) {
                            ""
                        }
                    )
                findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                findViewById<CircleImageView>(R.id.imageViewOwner).visibility =
                    View.GONE
            } else if (!conversationData?.full_name.isNullOrEmpty()) {
                // Initials come only from a two-word name: "ab cd" gives "ac". A single word, or
                // "ab  cd" with a double space (three parts), takes the else branch, which shows
                // the placeholder without setting its text.
                val name: List<String> = conversationData?.full_name.toString().split(" ")
                if (name.size == 2) {
                    findViewById<TextView>(R.id.avatar_placeholder).text =
                        String.format(
                            "%s%s",
                            try {
                                name[0].substring(0, 1)
                            } catch (e: Exception) {
                                ""
                            },
                            try {
                                name[1].substring(0, 1)
                            } catch (e: Exception) {
                                ""
                            }
                        )
                    findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                    findViewById<CircleImageView>(R.id.imageViewOwner).visibility =
                        View.GONE
                } else {
                    findViewById<TextView>(R.id.avatar_placeholder).visibility = View.VISIBLE
                    findViewById<CircleImageView>(R.id.imageViewOwner).visibility =
                        View.GONE
                }

            }
        }
        findViewById<TextView>(R.id.textViewUsername).text = conversationData?.full_name
        findViewById<TextView>(R.id.textViewDesignation).text = conversationData?.about

        // Remote debugging of the page is switched on only when the app is built debuggable.
        DWebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // Registers a JSConversationApi bound to this activity, with a null namespace, as the
        // script-side object for the page.
        webView.addJavascriptObject(JSConversationApi(this), null)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // The loader starts with every page load, including the reload after a new
                // conversation. pageLoaded, or a main-frame load error, removes it.
                addLoader(true)
            }

            // Once the page finishes, focuses the native message field and asks for the keyboard,
            // but only if no input currently accepts text, so an open keyboard isn't disturbed.
            override fun onPageFinished(view: WebView, url: String) {
                val imm =
                    this@WebConversation
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (!imm.isAcceptingText) {
                    this@WebConversation
                        .findViewById<AutoCompleteTextView>(R.id.editTextChatMessage).requestFocus()
                    imm.showSoftInput(
                        this@WebConversation
                            .findViewById<AutoCompleteTextView>(R.id.editTextChatMessage), InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only a failed main-frame load removes the loader; a failed image or script
                // inside the page leaves it up while the page keeps loading.
                if (request?.isForMainFrame == true) {
                    removeLoader()
                }
            }
        }
        webView.loadUrl(customURL)

        findViewById<TextView>(R.id.textViewUsername).setOnClickListener {
            openProfile(conversationData?.slug.toString())
        }
        findViewById<ImageView>(R.id.left_icon_button).setOnClickListener {
            onBackPress()
        }
        // The menu closes the keyboard first so the bottom sheet isn't covered; blockStatus
        // decides which of block or unblock the sheet offers and which handler runs.
        findViewById<RelativeLayout>(R.id.rl_kebab).setOnClickListener {
            hideKeyboard(it)
            showMsgBottomSheetDialog(this, conversationData?.full_name.toString(),
                blockStatus, object : MessagingBottomSheet.OnClickConversationMenu {
                    override fun onBlockCalled() {
                        // Block and unblock share one menu action: the current blockStatus picks
                        // "block_chat" or "unblock_chat", and the flag flips only if the page
                        // answers success.
                        if (blockStatus) {
                            val data = JSONObject()
                            data.put("id", conversationId)
                            webView.callHandler(
                                "block_chat", arrayOf(data.toString())
                            ) { response ->
                                if (response.getBoolean("success")) {
                                    blockStatus = false
                                }
                            }
                        } else {
                            val data = JSONObject()
                            data.put("id", conversationId)
                            webView.callHandler(
                                "unblock_chat", arrayOf(data.toString())
                            ) { response ->
                                if (response.getBoolean("success")) {
                                    blockStatus = true
                                }
                            }
                        }
                    }

                    override fun onDeleteCalled() {
                        showDeleteConfirmation()
                    }
                })
        }
        findViewById<AppCompatImageView>(R.id.imageSendMessage).setOnClickListener {
            // Without a network no loader is added, so this branch only warns.
            if (connectivityReceiver.isNetworkAvailable(this)) {
                // The loader goes up before the message is checked; every later branch must remove
                // it, either directly, in a handler callback, or in the unblock dialog's buttons.
                addLoader(true)
                val message = findViewById<AutoCompleteTextView>(
                    R.id.editTextChatMessage
                ).text
                if (message.trim().isNotEmpty()) {
                    // When blocked, the message is not sent even if the user unblocks; it stays in
                    // the field for another tap.
                    if (!blockStatus) {
                        showUnblockConfirmation()
                    } else {
                        // A new conversation sends the recipient's user_id with an empty
                        // conversation_id; the response has to carry the id the server created.
                        if (conversationData?.conversation_id.isNullOrEmpty()) {
                            val param = JSONObject()
                            param.put("message", findViewById<AutoCompleteTextView>(
                                R.id.editTextChatMessage
                            ).text)
                            param.put("new_user_id", conversationData?.user_id.toString())
                            param.put("conversation_id", "")
                            webView.callHandler("send_message", arrayOf(param.toString())) { response ->
                                if (response.getBoolean("success")) {
                                    val conversationID = response.getString("conversation_id")
                                    if (conversationID.isNotEmpty()) {
                                        findViewById<AutoCompleteTextView>(
                                            R.id.editTextChatMessage
                                        ).text.clear()
                                        // After success the new id becomes the real conversation:
                                        // it is stored on conversationData, re-keyed through
                                        // getEncryptedKey, the menu is shown, and the page reloads
                                        // with the existing-conversation URL, which raises the
                                        // loader again in onPageStarted.
                                        conversationData?.conversation_id =
                                            conversationID
                                        removeLoader()
                                        findViewById<RelativeLayout>(
                                            R.id.rl_kebab
                                        ).visibility = View.VISIBLE
                                        conversationId =
                                            getEncryptedKey(conversationData?.conversation_id.toString())
                                        webView.loadUrl(
                                            serverUrl("https://app.example/mobile/conversation/") + conversationId + "/?token=" + Utils.pref.getToken(
                                                Constants.TOKEN
                                            ) + "&device=android&close=true"
                                        )
                                    } else {
                                        removeLoader()
                                    }
                                } else {
                                    removeLoader()
                                }
                            }
                        } else {
                            // An existing conversation sends only the text and its id; the field
                            // is cleared only on success, so a failed send keeps the text for
                            // retry.
                            val param = JSONObject()
                            param.put("message", findViewById<AutoCompleteTextView>(
                                R.id.editTextChatMessage
                            ).text)
                            param.put("conversation_id", conversationData?.conversation_id.toString())
                            webView.callHandler("send_message", arrayOf(param.toString())) { response ->
                                if (response.getBoolean("success")) {
                                    findViewById<AutoCompleteTextView>(
                                        R.id.editTextChatMessage
                                    ).text.clear()
                                    removeLoader()
                                } else {
                                    removeLoader()
                                }
                            }
                        }
                    }
                } else {
                    removeLoader()
                    // The warning runs through runOnUiThread, like the network warning below.
                    runOnUiThread {
                        showWarningMessage("Please enter message!")
                    }
                }
            } else {
                runOnUiThread {
                    showWarningMessage("No network connection!")
                }
            }
        }
    }

    private fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view.windowToken, 0
        )
    }

    /**
     * Deletes only after the user confirms. The dialog closes right away, without waiting for the
     * handler; on success the chat list is told to reload and this screen finishes.
     */
    internal fun showDeleteConfirmation() {
        AlertDialog.Builder(this)
            .setTitle("Confirmation")
            .setMessage("Are you sure you want to delete this chat?").setPositiveButton("Delete") {
                    d, _ ->
                val data = JSONObject()
                data.put("id", conversationId)
                webView.callHandler(
                    "delete_chat", arrayOf(data.toString())
                ) { response ->
                    if (response.getBoolean("success")) {
                        WebMessaging.reloadActivity(true)
                        finish()
                    }
                }
                d.dismiss()
            }
            .setNegativeButton("Cancel") { d, _ ->
                d.dismiss()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * Shown when sending while blocked. Both buttons remove the loader added by the send button:
     * Cancel at once, Unblock after the handler answers, whether or not it reports success.
     */
    private fun showUnblockConfirmation() {
        AlertDialog.Builder(this)
            .setTitle("Confirmation")
            .setMessage("Unblock user to send a message.").setPositiveButton("Unblock") {
                    d, _ ->
                val data = JSONObject()
                data.put("id", conversationId)
                webView.callHandler(
                    "unblock_chat", arrayOf(data.toString())
                ) { response ->
                    if (response.getBoolean("success")) {
                        blockStatus = true
                    }
                    removeLoader()
                }
                d.dismiss()
            }
            .setNegativeButton("Cancel") { d, _ ->
                removeLoader()
                d.dismiss()
            }
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    /**
     * Handles the page's load report: the loader is removed in both cases, and a warning is added
     * when success is false. runOnUiThread keeps the view work on the main thread whichever thread
     * calls this.
     */
    fun pageLoaded(data: JSONObject) {
        if (data.getBoolean("success")) {
            runOnUiThread {
                removeLoader()
            }
        } else {
            runOnUiThread {
                removeLoader()
                showWarningMessage("Something went wrong")
            }
        }
    }

    /**
     * Turns a conversation id into the form used in URLs and handler payloads by passing it to
     * Uuid().createUuid and taking its string form. If createUuid throws, the trace is printed and
     * the result stays empty.
     */
    fun getEncryptedKey(objectId: String): String {
        var result = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val uuid = Uuid()
            try {
                result = uuid.createUuid(objectId).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        return result
    }

    /**
     * Lets a caller set the block state directly: true for sendable, false for blocked, matching
     * blockStatus.
     */
    fun conversationStatus(msg: Boolean) {
        blockStatus = msg
    }

    /**
     * Opens the user profile for the given slug, tagged as coming from the messenger; an empty
     * slug does nothing.
     */
    fun openProfile(author_id: String) {
        if (author_id.isNotEmpty()) {
            val profileIntent = Intent(this, UserProfileActivity::class.java)
            val bundle1 = Bundle()
            bundle1.putString("author_id", author_id)
            bundle1.putString("call_from", "messenger")
            profileIntent.putExtras(bundle1)
            startActivity(profileIntent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back is handled on ACTION_DOWN only and consumed, so the framework's own back handling
        // doesn't also run.
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        onBackPress()
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * When this is the task root, as after opening straight into a chat, finishing alone would
     * leave no screen, so HomeActivity is started in its place.
     */
    private fun onBackPress() {
        if (isTaskRoot) {
            finish()
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Builds the intent this activity expects; the extra key must match the one onCreate reads
         * with getSerializableExtra.
         */
        fun getInstance(context: Context, conversationData: ConversationData): Intent {
            return Intent(context, WebConversation::class.java).putExtra(
                "conversation_data",
                conversationData
            )
        }
    }
}
