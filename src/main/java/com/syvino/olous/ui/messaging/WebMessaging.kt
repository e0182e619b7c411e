/*
 * Hosts a chat web page in a bridged web view and lets that page drive native screens. onCreate
 * first clears the stored message badge count, then registers JavaScriptApi (built with this
 * activity) as the page's bridge object, and loads the token-bearing URL only when a network is
 * available. Search text reaches the page as a JSON string through the messageSearchQuery handler.
 * A 400 ms timer, kept in the shared timer field, resets the page search once the field stays
 * empty. The companion reload flag makes the next onResume reload the page.
 */
package com.syvino.olous.ui.messaging

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.UpdateMsgNotificationBadgeEvent
import com.syvino.olous.interfaces.NavigationBar
import com.syvino.olous.model.ConversationData
import com.syvino.olous.receiver.ConnectivityReceiver
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.messaging.DSWebView.DWebView
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Uuid
import com.syvino.olous.utlis.onRightDrawableClicked
import dagger.android.AndroidInjection
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class WebMessaging : BaseActivity(), NavigationBar {
    lateinit var webView: DWebView
    lateinit var progressBar: ProgressBar
    lateinit var item_search: EditText
    lateinit var customURL: String
    lateinit var conversationId: String
    override var navBar: View? = null
    /**
     * Used here only for isNetworkAvailable checks before loading the page and before opening a
     * conversation.
     */
    var connectivityReceiver: ConnectivityReceiver = ConnectivityReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_web_messaging)
        val messaging = this
        var navigationbar_messeging =
            findViewById<View>(R.id.navigationbar_messeging)
        set_RightCustomIconStyleWithMessanger(
            navigationbar_messeging,
            "Demo Chat", R.drawable.ic_add, showMessenger = false,
            messengerIcon = R.drawable.ic_chat
        )
        // The stored auth token is sent as a query parameter, and the whole URL is passed through
        // serverUrl before loading.
        customURL =
            com.syvino.olous.utlis.serverUrl("https://chat.example/mobile/?token=${Utils.pref.getToken(Constants.TOKEN)}&device=android&close=false")
        // The flag, the stored count and the posted event are reset together, so screens listening
        // for the event redraw the badge as zero.
        Model.showMsgBadge = false
        Utils.pref.saveMsgNotificationCount(0)
        EventBus.getDefault().post(UpdateMsgNotificationBadgeEvent())
        webView = findViewById(R.id.chatWebView)
        item_search = findViewById(R.id.item_search_messaging)
        // Remote inspection of the web contents follows the app's debuggable flag, so it is
        // enabled for debuggable builds and disabled otherwise.
        DWebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView.addJavascriptObject(JavaScriptApi(this), null)
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The loader shown on every page start is removed only by pageLoaded, not by
                // onPageFinished, so the page itself must report success or failure to clear it.
                addLoader(true)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }
        })
        if (connectivityReceiver.isNetworkAvailable(this)) {
            webView.loadUrl(customURL)
        } else {
            showWarningMessage("No network connection!")
        }

        item_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchQuery = item_search.text
                // Queries shorter than 3 characters reset the page search and show a warning; for
                // example, "ab" sends {"query":""}.
                if (searchQuery.toString().length < 3) {
                    performSearch("")
                    showWarningMessage("Please enter at-least 3 characters")
                } else {
                    performSearch(searchQuery.toString())
                }
                // Returning true consumes the search action; other IME actions fall through as
                // unhandled.
                return@setOnEditorActionListener true
            }
            false
        }

        item_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Cancelling both before and after each edit means only the timer from the latest
                // edit can fire.
                if (messaging.timer != null) messaging.timer!!.cancel()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (messaging.timer != null) messaging.timer!!.cancel()

                // Each edit gets a new Timer because a cancelled Timer cannot schedule tasks
                // again.
                val searchTimer = Timer()
                messaging.timer = searchTimer
                searchTimer.schedule(object : TimerTask() {
                    override fun run() {
                        //using handler to get ui thread for operations
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            val searchQuery =
                                if (item_search != null) item_search!!.text else null
                            // Non-empty text does nothing here; typed queries are sent only
                            // through the IME search action, and this timer only resets the search
                            // once the field has been emptied.
                            if (searchQuery!!.length > 0) {
                                return@post
                            }
                            performSearch("")
                        }
                        // The timer runs a single task, so it is cancelled after running to end
                        // its thread.
                        searchTimer.cancel()
                    }
                }, 400)
            }
        })
        // Touch released over the right compound drawable (the clear icon)
        item_search.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP &&
                event.rawX >= item_search.right - item_search.compoundDrawables[2].bounds.width()
            ) {
                item_search.onRightDrawableClicked {
                    it.text.clear()
                    performSearch("")
                }
                return@setOnTouchListener true
            }
            false
        }
    }

    /**
     * Wraps the query in a JSON object, serialises it, and passes it as the only argument to the
     * page handler; "anna" becomes {"query":"anna"}. The handler's return value is ignored.
     */
    fun performSearch(query: String){
            val data = JSONObject()
            data.put("query", query)
            webView.callHandler("messageSearchQuery", arrayOf(data.toString())) {returnvalue ->
            }
    }

    /**
     * Holds the most recent debounce timer and is shared by the text watcher and onDestroy.
     */
    private var timer: Timer? = null

    override fun onDestroy() {
        // Stops a pending debounce task so it cannot post work after the activity is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun left_button_tapped() {
        this.finish()
    }

    override fun right_button_tapped() {
        // The right navigation icon opens the user search screen.
        startActivity(WebSearchUser.getInstance(this))
    }

    fun showToast(message: String) {
        Toast.makeText(
            this,
            message, Toast.LENGTH_SHORT
        ).show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (null != event && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back first walks the web view's history; the activity closes only when the
                    // web view has no page to go back to.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        backPressed()
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun closeWebView() {
        backPressed()
    }

    /**
     * Finishing the task's root activity would leave the app, so HomeActivity is started in that
     * case.
     */
    fun backPressed() {
        finish()
        if (isTaskRoot) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
    }

    fun finishActivity() {
        finish()
    }

    /**
     * An empty author id is ignored; otherwise the profile screen receives the id together with
     * call_from set to "messenger".
     */
    fun openProfile(authorId: String) {
        if (authorId.isNotEmpty()) {
            startActivity(
                Intent(this, UserProfileActivity::class.java).putExtras(Bundle().apply {
                    putString("author_id", authorId)
                    putString("call_from", "messenger")
                })
            )
        }
    }

    /**
     * Returns the string form of Uuid.createUuid(objectId). If that call throws, the stack trace
     * is printed and an empty string is returned.
     */
    fun getEncryptedKey(objectId: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val uuid = Uuid()
            return try {
                "${uuid.createUuid(objectId)}"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            TODO("VERSION.SDK_INT < O")
        }
    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, so the response must
     * contain conversation_with, uid and blocked_by.
     */
    fun openConversation(response: String) {
        val responseObject = JSONObject(response)
        val conversationWith = responseObject.getJSONObject("conversation_with")
        val conversationData = ConversationData()
        // Profile fields are copied only when conversation_with has at least one key; an empty
        // object leaves user_id unset, and the method then stops with a warning below.
        if (conversationWith.length() > 0) {
            conversationData.profile_image = conversationWith.getString("profile_image")
            conversationData.full_name = conversationWith.getString("full_name")
            conversationData.slug = conversationWith.getString("slug")
            conversationData.user_id = conversationWith.getString("user_id")
            conversationData.about = conversationWith.getString("about")
            conversationData.first_name = conversationWith.getString("first_name")
            conversationData.last_name = conversationWith.getString("last_name")
        }
        val uid = responseObject.getString("uid")
        // Empty uid or blocked_by values leave the existing fields of ConversationData as they
        // are.
        if (uid.isNotEmpty()) {
            conversationData.conversation_id = uid
        }
        val blocked_by = responseObject.getString("blocked_by")
        if (blocked_by.isNotEmpty()) {
            conversationData.blocked_by = blocked_by
        }
        val isInternetConnected = connectivityReceiver.isNetworkAvailable(this)
        if (isInternetConnected) {
            val userId = conversationData.user_id
            if (userId.isNullOrEmpty()) {
                // Warnings are posted with runOnUiThread so this method can be called off the main
                // thread.
                runOnUiThread {
                    showWarningMessage("Some error occurred!!")
                }
            } else {
                startActivity(
                    WebConversation.getInstance(
                        this,
                        conversationData
                    )
                )
            }
        } else {
            runOnUiThread {
                showWarningMessage("No network connection!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set through reloadActivity and cleared after one reload, so only the next
        // resume reloads the page.
        if (reload) {
            webView.reload()
            reload = false
        }
    }

    /**
     * The payload must contain a boolean success key. The loader is removed in both cases, and the
     * warning is shown only on failure.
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

    companion object {
        /**
         * The flag lives in the companion object, so it is shared by every instance and survives
         * after an activity instance is destroyed.
         */
        var reload = false

        fun getInstance(context: Context): Intent {
            return Intent(context, WebMessaging::class.java)
        }

        fun reloadActivity(reload_: Boolean) {
            reload = reload_
        }
    }
}
