/*
 * Horizontal pager of media items with a "current/total" counter, built on a toro Container that
 * uses PagerSnapHelper so each swipe settles on one item. renderMediaItems replaces the item list,
 * resets the counter, and builds a fresh adapter and scroll listener. The scroll listener updates
 * the counter and records a media_view engagement for the feed result. The host calls
 * checkIfVideoIsPlayable to play or pause the video holders that are currently attached, and it
 * reports whether any started.
 */
package com.syvino.olous.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.Media
import com.syvino.olous.utlis.Utils
import im.ene.toro.widget.Container
import timber.log.Timber

class OlousMediaSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * The adapter receives this same list object, and renderMediaItems refills it in place.
     */
    private var mediaItems = arrayListOf<Media>()

    private var feedResult: FeedResult? = null

    private val snapHelper = PagerSnapHelper()

    interface ClickInterface {
        fun editResponsibility(index: Int)
        fun deleteResponsibility(index: Int)
        fun addResponsibilityClicked()
    }

    private var view: View? = null
    private var listener: ClickInterface? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    init {
        view = LayoutInflater.from(context).inflate(
            R.layout.layout_media_slider, this, true
        )

        orientation = VERTICAL

        // The snap helper is attached once here, while the layout manager and adapter are replaced
        // on every render.
        snapHelper.attachToRecyclerView(view!!.findViewById<Container>(R.id.media_recycler))

        initListeners(view!!)
    }

    fun handleListeners(listener: ClickInterface) {
        this.listener = listener

    }

    private fun setupRecyclerView() {


        // A new adapter is built on every render, and its item clicks are ignored.
        val adapter = OlousMediaSliderAdapter(context, feedResult, mediaItems, object : ItemClickListener<Media>{
            override fun onItemClicked(view: View, item: Media, index: Int) {

            }
        })


        view!!.findViewById<Container>(R.id.media_recycler).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


        view!!.findViewById<Container>(R.id.media_recycler).adapter = adapter

        setRecyclerViewScrollListener()

    }

    private fun setRecyclerViewScrollListener() {
        // The previous listener is removed first so repeated renders do not stack listeners, which
        // would repeat counter updates and engagement calls.
        scrollListener?.let { view!!.findViewById<Container>(R.id.media_recycler).removeOnScrollListener(it) }
        view!!.findViewById<Container>(R.id.media_recycler).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // For example, with 4 items and the last visible index at 1, the counter reads
                    // "2/4".
                    val totalItemCount = recyclerView.layoutManager!!.itemCount
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    findViewById<TextView>(R.id.media_count).text =
                        "${(lastVisibleItemPosition + 1)}/$totalItemCount"

                    // onScrollStateChanged runs on every state change (dragging, settling, idle),
                    // so one swipe can report more than one engagement.
                    feedResult?.let {
                        Utils.increaseEngagement(it.id, EngagementType.media_view)
                    }


                }
            }.also { scrollListener = it })
    }

    private fun initListeners(view: View) {

    }

    fun renderMediaItems(mediaObjects: ArrayList<Media>, feedResult: FeedResult?) {
        mediaItems.clear()
        mediaItems.addAll(mediaObjects)
        this.feedResult = feedResult

        // The counter resets to the first item. With a single item or none it reads "1/1" or
        // "1/0", but it is made INVISIBLE, which keeps its space in the layout.
        findViewById<TextView>(R.id.media_count).text = "1/${mediaItems.size}"

        if (mediaItems.size > 1){
            findViewById<TextView>(R.id.media_count).visibility = View.VISIBLE
        } else{
            findViewById<TextView>(R.id.media_count).visibility = View.INVISIBLE
        }

        setupRecyclerView()
        // notifyDataSetChanged is called on the adapter that setupRecyclerView just attached.
        view!!.findViewById<Container>(R.id.media_recycler).adapter!!.notifyDataSetChanged()
    }

    fun checkIfVideoIsPlayable(shouldPlay: Boolean): Boolean{
        var videoIsPlaying = false

        // childCount counts only attached child views, not all items. When it is 0, the range
        // 0..-1 is empty and the method returns false.
        val lastChildIndex = findViewById<Container>(R.id.media_recycler).childCount - 1

        for (k in 0..lastChildIndex){

            val holder = findViewById<Container>(R.id.media_recycler).getChildViewHolder(
                findViewById<Container>(R.id.media_recycler).getChildAt(k))

            if (holder is MediaHolder){
                Timber.d("FIRED PLAY ==== wants")
                // Impressions are counted for every attached MediaHolder on every call, whether or
                // not it holds a video.
                Utils.increaseImpressions(holder.getPostID())
                // Only holders that carry a video are played or paused
                if (holder.isVideoAvailable){

                    // When shouldPlay is false, every video holder is paused and the method
                    // returns false; otherwise it returns true if at least one holder wanted to
                    // play.
                    if (holder.wantsToPlay() && shouldPlay){
                        holder.play()
                        videoIsPlaying = true
                    } else{
                        holder.pause()
                    }
                }
            }



        }

        return videoIsPlaying
    }


}
