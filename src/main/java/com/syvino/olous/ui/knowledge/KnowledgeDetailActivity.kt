/*
 * Shows one knowledge document, or a company catalogue, as a PDF rendered inside the screen.
 * onCreate reads the intent extras: with a documentID it fetches the post's details, fills the
 * toolbar and like/comment bar, and streams the last media file into documentViewer; without one
 * it streams the catalogue PDF and hides that bar. Clicks on the action bar and the bottom sheet
 * go to the view model, and updateActionBar redraws the counts. EventBus handlers on the main
 * thread close the screen after a delete, open a downloaded file, or swap in an updated post.
 */
package com.syvino.olous.ui.knowledge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.FileDownloadEvent
import com.syvino.olous.event.KnowledgeDeleteEvent
import com.syvino.olous.event.UpdateKnowledgeItem
import com.syvino.olous.interfaces.Deletable
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.UserList.LikesActivity
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.knowledge.viewmodel.KnowledgeDetailViewModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_knowledge_detail.*
import kotlinx.android.synthetic.main.home_feed_bottom_sheet.view.*

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class KnowledgeDetailActivity : BaseActivity(), Deletable {
    private val mViewModel = KnowledgeDetailViewModel()
    /**
     * Chooses the flow in onCreate: non-empty means the post path, null or empty means the
     * catalogue path.
     */
    private var documentID: String? = null
    private var canIncreaseLike = false
    /**
     * Set only when the details response succeeds, and later replaced by
     * handleUpdateKnowledgeItem; the click lambdas read this field at click time, so after a
     * replacement they act on the new object.
     */
    private var feedResult: FeedResult? = null
    /**
     * Debounce flag for likeKnowledge, set on the main thread and cleared from there 500 ms later.
     */
    private var disableLikeClick = false
    private lateinit var user: Author
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Schedules the like debounce resets; cancelled in onDestroy.
     */
    private var clicktimer = Timer()
    private var companyCatalogueName: String? = ""
    private var companyName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        canRegisterDevice = true
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_knowledge_detail)

        if (Build.VERSION.SDK_INT >= 24) {
            try {
                val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                m.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        user = Utils.pref.user
        mViewModel.activity = this

        // The toolbar back arrow repeats the onBackPressed rule: as the task root it opens
        // HomeActivity instead of leaving the app.
        previous_.setOnClickListener {
            if (isTaskRoot) {
                //start homeActivity
                startActivity(Intent(this, HomeActivity::class.java))
                //finish current activity
                finish()
            } else {
                super.onBackPressed()
            }
        }
        if (intent.extras != null) {
            documentID = intent.extras!!.getString("documentID")
            companyCatalogueName = intent.extras!!.getString("catalogue_name")
            companyName = intent.extras!!.getString("vendor_name")
            // The stored tokens are copied into Utils only when the intent has extras.
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }
        if (!documentID.isNullOrEmpty()) {
            mViewModel.apiService.getDocumentDetails(documentID!!).enqueue(object : Callback<ResponseBody>, OnLoadCompleteListener, OnPageChangeListener {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        val s = response.body()?.string()
                        // Expects a body shaped as results.data; the post is built from data, and
                        // its medias array supplies the file names.
                        val jsonResponse = JSONObject(s).getJSONObject("results")
                        var url = ""
                        var mediaName = ""
                        //  for feed item
                        val jsonObject = jsonResponse.getJSONObject("data")
                        feedResult = FeedResult(jsonObject)
                        feedResult!!.knowledgePost = true
                        // The more button only works after a successful response, because
                        // feedResult is null before that.
                        imageViewMore.setOnClickListener {
                            showBottomSheetDialog(this@KnowledgeDetailActivity, feedResult!!)
                        }
                        toolbar_title.text = feedResult!!.title
                        updateActionBar()
                        if (!jsonObject.isNull("medias")) {
                            //Array
                            val media = jsonObject.getJSONArray("medias")
                            // Only the last media entry is loaded into documentViewer.
                            // url and mediaName end up holding the last entry. With no medias they
                            // keep their initial values.
                            for (index in 0 until media.length()) {
                                val mediaObject = media.getJSONObject(index)
                                mediaName = mediaObject.getString("name")
                                url = Constants.DOCS_BASE_URL + mediaName

                                Log.d("web", url)
                                if (index == media.length() - 1) {
                                    // Shows the loader before the download starts;
                                    // RetrievePDFStream.onPostExecute removes it again.
                                    addLoader(false)
                                    RetrievePDFStream(documentViewer, this@KnowledgeDetailActivity).execute(url)
                                }

                            }
                        }
                        imageViewShare.setOnClickListener { feedResult!!.download(url, mediaName, this@KnowledgeDetailActivity) }
                        imageViewChat.setOnClickListener {
                            val bundle = Bundle()
                            // Passes the post to the comments screen as its serialized string,
                            // plus a flag marking it as a knowledge post.
                            bundle.putString("post", feedResult!!.string())
                            val intent = Intent(this@KnowledgeDetailActivity, FeedCommentsActivity::class.java)
                            intent.putExtras(bundle)
                            intent.putExtra("is_knowledge_post", true)
                            startActivity(intent)
                        }

                        imageViewHeart.setOnClickListener {
                            likeKnowledge(feedResult!!)
                        }
                    }
                }

                override fun loadComplete(nbPages: Int) {
                }

                override fun onPageChanged(page: Int, pageCount: Int) {
                }
            })
        } else {

            // Catalogue path: a null catalogue name falls back to an empty suffix. The
            // like/comment bar is hidden, so none of its listeners are set on this path.
            val url = Constants.CATALOGUE_BASE_URL + (companyCatalogueName ?: "")
            AppLogger.Logger.error("web", url)
            layout_knowledge_bottom.visibility = View.GONE
            toolbar_title.text = companyName
            addLoader(false)
            RetrievePDFStream(documentViewer, this).execute(url)


        }
    }

    // region control
    fun updateActionBar() {
        // Zero counts leave the labels blank rather than showing "0". For example, numberOfLikes 0
        // gives an empty label, and a tap on it does nothing.
        textViewLikes.text = ""
        textViewComment.text = ""
        if (textViewLikes.hasOnClickListeners())
            textViewLikes.setOnClickListener(null)
        if (feedResult!!.numberOfLikes != 0) {
            textViewLikes.text = feedResult!!.numberOfLikes.toString()
        }
        // The tap opens LikesActivity for this post's id, but only while the count is non-zero.
        textViewLikes.setOnClickListener {
            if (feedResult!!.numberOfLikes != 0) {
                val intent = Intent(this, LikesActivity::class.java)
                intent.putExtra("documentId", feedResult!!.id)
                startActivity(intent)
            }
        }
        if (feedResult!!.numberOfComments != 0) {
            textViewComment.text = feedResult!!.numberOfComments.toString()
        }

        val isLiked = feedResult!!.likedByUser
        imageViewHeart.setImageDrawable(getDrawable(if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_1))
    }














    /**
     * Downloads a URL off the main thread and hands the bytes to pdfView. The loader is removed
     * only when the activity is a BaseActivity.
     */
    class RetrievePDFStream(val pdfView: PDFView, val activity: Activity) : AsyncTask<String, Void, InputStream?>() {

        override fun doInBackground(vararg params: String?): InputStream? {
            Timber.d("log checked-----------------------work-")
            val urlConnection = FirebasePerfUrlConnection.instrument(URL(params[0]).openConnection()) as HttpURLConnection
            // Only 200 is accepted. Any other code, or an exception while connecting or reading
            // the stream, returns null.
            try {
                if (urlConnection.responseCode == 200) {
                    try {
                        // Reads the whole body into memory, so the stream it returns stays
                        // readable after disconnect() runs in the outer finally.
                        return ByteArrayInputStream(BufferedInputStream(urlConnection.inputStream).use { it.readBytes() })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        Timber.d("log checked------------------------finally")
                    }
                } else {
                    println("ERROR " + urlConnection.responseCode)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                urlConnection.disconnect()
            }

            return null
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onProgressUpdate(vararg values: Void?) {
            super.onProgressUpdate(*values)

        }

        override fun onPostExecute(result: InputStream?) {
            // Called on the main thread with either the in-memory stream or null.
            pdfView.fromStream(result).load()
            if (activity is BaseActivity) {
                activity.removeLoader()
            }

        }
    }

    fun likeKnowledge(knowledge: FeedResult) {
        if (!disableLikeClick) {
            disableLikeClick = true
            // TimerTask runs on the timer's own thread. Posting to the main looper keeps the write
            // to disableLikeClick on the UI thread. A second tap within 500 ms is ignored.
            clicktimer.schedule(object : TimerTask() {
                override fun run() {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post { disableLikeClick = false }
                }
            }, 500)
            // Cleared first. It is refilled only when the resulting count is above zero: a liked
            // post with 3 likes shows "2", and one with 1 like goes blank.
            textViewLikes.text = ""
            if (knowledge.likedByUser) {
                // A liked post with a count of 0 changes nothing apart from the cleared label.
                if (knowledge.numberOfLikes > 0) {
                    // The local count and icon change before the server call, which rolls them
                    // back if the unlike fails.
                    knowledge.numberOfLikes = knowledge.numberOfLikes - 1
                    knowledge.likedByUser = false
                    if (knowledge.numberOfLikes > 0) {
                        textViewLikes.text = knowledge.numberOfLikes.toString()
                    }
                    imageViewHeart.setImageDrawable(getDrawable(R.drawable.ic_like_1));
                    mViewModel.unlikeObject(knowledge)
                }
            } else {
                // Like path: count +1 and a filled icon, without waiting for the server. For
                // example, 4 likes become "5".
                knowledge.numberOfLikes = knowledge.numberOfLikes + 1
                mViewModel.likeObject(knowledge)
                knowledge.likedByUser = true
                textViewLikes.text = knowledge.numberOfLikes.toString()
                imageViewHeart.setImageDrawable(getDrawable(R.drawable.ic_like_filled));
            }
        }
    }
    // endregion


    // region delete
    private fun showBottomSheetDialog(context: Context, model: FeedResult) {
        val inflater = LayoutInflater.from(context)
        val bottomSheetView = inflater.inflate(R.layout.home_feed_bottom_sheet, null)

        val dialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)

        dialog.setContentView(bottomSheetView)

        // The plain share entry is always hidden here; sharing goes through action_share_via
        // instead.
        bottomSheetView.action_share.visibility = View.GONE

        if (model is FeedResult) {
            //show delete only if you're the author of the post
            if (user.id != model.author!!.id) {
                bottomSheetView.action_delete.visibility = View.GONE
            } else {
                bottomSheetView.action_delete.visibility = View.VISIBLE
            }
        }

        if (model is FeedResult) {
            bottomSheetView.action_share_via.setOnClickListener {
                dialog.dismiss()
                mViewModel.shareUrl(model)
            }
        }

        bottomSheetView.action_delete.setOnClickListener {
            dialog.dismiss()
            // Deletable.deleteItem reports the user's choice through status. The post is deleted
            // only on true, and the screen closes when a KnowledgeDeleteEvent arrives.
            deleteItem(this) { status ->
                if (status) {
                    mViewModel.deleteKnowledgePost(model.id)
                }
            }
        }
        bottomSheetView.action_cancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleKnowledgeDeleteEvent(event: KnowledgeDeleteEvent) {
        // Closes this screen whenever any KnowledgeDeleteEvent is received on the main thread.
        finish()
    }

    override fun onBackPressed() {
        // When this activity is the only one in its task, for example when opened from a
        // notification or link, back opens HomeActivity and finishes instead of closing the app.
        if (isTaskRoot) {
            //start homeActivity
            startActivity(Intent(this, HomeActivity::class.java))
            //finish current activity
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Stops pending debounce tasks so they no longer post to the main looper after the
        // activity is gone.
        clicktimer.cancel()
        super.onDestroy()
    }

    // region pdf
    fun openPdfFile(pdfFile: File) {
        val targetIntent = Intent(Intent.ACTION_VIEW)
        targetIntent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf")
        // NEW_TASK starts the chosen viewer in its own task. If no app can handle the chooser, the
        // error is only logged.
        targetIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val intent = Intent.createChooser(targetIntent, "Open File")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.Logger.error("Sharable", e.message)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFileDownload(event: FileDownloadEvent) {

        // Opens the file carried by the event in an external PDF viewer.
        openPdfFile(event.file)
    }
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUpdateKnowledgeItem(event: UpdateKnowledgeItem) {
        // Replaces the whole post object, then redraws the like and comment counts and the heart
        // icon from it.
        feedResult = event.knowledge
        updateActionBar()
    }
}
