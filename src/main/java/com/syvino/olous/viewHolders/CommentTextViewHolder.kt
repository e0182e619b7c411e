/*
 * Shows one comment or reply in a single TextView, bolding the characters covered by tagged users
 * and letting a tap on them open that user's profile. configure first resets the start margin to
 * 0, then branches on the model type. Comments are indented 77dp and replies 140dp. Bold markup is
 * built one character at a time by walking the tagged ranges with a single cursor, so the ranges
 * must be sorted by start and must not overlap. The touch listener turns a tap into a character
 * offset and hands it to openClickedUser, which uses the context stored by configure.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.model.TaggedUserList
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils

class CommentTextViewHolder(itemView: View): BaseViewHolder(itemView) {
    val textComment: TextView = itemView.findViewById(R.id.textViewComments)
    /**
     * Kept so that openClickedUser can start an activity from inside the touch listener; it stays
     * null until configure has run once.
     */
    var mContext : Context? = null

    override fun configure(context: Context, item: BaseItem) {
        // If the layout params are not margin params, this returns before any text is bound.
        val layoutParams = textComment.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.marginStart= Utils.dpTopixel(0)
        textComment.layoutParams = layoutParams
        mContext = context
        when(val model = item.model) {
            is CommentResult -> {
                if (!model.tagged_user.isNullOrEmpty()) {
                    // Wrap every character covered by a tagged user in bold tags
                    var result = ""
                    // Index of the first tagged range not yet passed. It moves forward only when i
                    // reaches that range's end, so each range is inclusive at both ends.
                    var userPosition = 0
                    for (i in 0..model.content.length - 1) {
                        if (userPosition < model.tagged_user!!.size)
                            // Example: with content "hi @bob" and a range of start 3, end 6,
                            // characters 0 to 2 go to the else branch and characters 3 to 6 each
                            // become "<b>x</b>".
                            if (i >= model.tagged_user!![userPosition].start && i <= model.tagged_user!![userPosition].end) {
                                // Each character is HTML-encoded on its own, so a '<' or '&' in
                                // the content is shown as text and not read as markup.
                                result = result + "<b>" + TextUtils.htmlEncode(model.content[i].toString()) + "</b>"
                                if (model.tagged_user!![userPosition].end == i)
                                    userPosition++
                            } else
                                result += TextUtils.htmlEncode(model.content[i].toString())
                        else
                            result += TextUtils.htmlEncode(model.content[i].toString())
                    }

                    // fromHtml turns the bold tags into bold spans. Later tap offsets are compared
                    // with the same start and end indices, so they only line up while the rendered
                    // text keeps the content's character positions.
                    textComment.text = fromHtml(result)
                } else {
                    textComment.text = model.content
                }
                val layoutParams = textComment.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                layoutParams.marginStart=  Utils.dpTopixel(77)
                textComment.layoutParams = layoutParams
                // Resolve the touched character and open the tagged user at that position
                textComment.setOnTouchListener(object: View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent?): Boolean {
                        if(event != null) {
                            val action = event.action
                            // The listener acts only on the finger lifting. Because it returns
                            // true for every event, the TextView's own touch handling never runs.
                            if(action == MotionEvent.ACTION_UP) {
                                val widget = v as TextView
                                val layout = widget.layout
                                val x = event.x
                                val y = event.y
                                if(layout != null) {
                                    // First the tap's y picks the layout line, then x picks the
                                    // character offset within that line.
                                    val line = layout.getLineForVertical(y.toInt())
                                    val offset = layout.getOffsetForHorizontal(line, x)
                                    AppLogger.Logger.error("index", offset.toString())
                                    openClickedUser(offset, model.tagged_user)
                                }
                            }
                        }
                        return true
                    }
                })

            }
            is ReplyResult -> {
                // The plain reply is set first and is replaced by the bolded version below when
                // tags exist.
                textComment.text = model.reply

                val layoutParams = textComment.layoutParams as? ViewGroup.MarginLayoutParams ?: return
                layoutParams.marginStart= Utils.dpTopixel(140)
                textComment.layoutParams = layoutParams
                // View holders are recycled, so any listener from an earlier binding is removed. A
                // new one is attached only when this reply has tags.
                textComment.setOnTouchListener(null)

                if (!model.tagged_user.isNullOrEmpty()) {
                    // Wrap every character covered by a tagged user in bold tags
                    var result = ""
                    var userPosition = 0
                    for (i in 0..model.reply.length - 1) {
                        if (userPosition < model.tagged_user!!.size)
                            if (i >= model.tagged_user!![userPosition].start && i <= model.tagged_user!![userPosition].end) {
                                result = result + "<b>" + TextUtils.htmlEncode(model.reply[i].toString()) + "</b>"
                                if (model.tagged_user!![userPosition].end == i)
                                    userPosition++
                            } else
                                result += TextUtils.htmlEncode(model.reply[i].toString())
                        else if(i<model.reply.length)
                        result += TextUtils.htmlEncode(model.reply[i].toString())
                    }
                    textComment.text = fromHtml(result)
                    // Resolve the touched character and open the tagged user at that position
                    textComment.setOnTouchListener(object: View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent?): Boolean {
                            if(event != null) {
                                val action = event.action
                                if(action == MotionEvent.ACTION_UP) {
                                    val widget = v as TextView
                                    val layout = widget.layout
                                    val x = event.x
                                    val y = event.y
                                    if(layout != null) {
                                        val line = layout.getLineForVertical(y.toInt())
                                        val offset = layout.getOffsetForHorizontal(line, x)
                                        AppLogger.Logger.error("index", offset.toString())
                                        openClickedUser(offset, model.tagged_user)
                                    }
                                }
                            }
                            return true
                        }
                    })
                }
            }
        }

    }

    /**
     * Checks every range. Each range that contains the offset starts a UserProfileActivity
     * carrying the id under "author_id", so overlapping ranges would start several activities. An
     * offset outside all ranges, or a null context, does nothing.
     */
    private fun openClickedUser(offset : Int, list : ArrayList<TaggedUserList>?){
        if (!list.isNullOrEmpty()) {
            for (i in 0..list.size-1) {
                if (offset in list[i].start..list[i].end) {
                    AppLogger.Logger.error("CommentTextViewHolder","selected Id : "+list[i].id)
                    val bundle = Bundle()
                    bundle.putString("author_id", list[i].id)
                    mContext?.startActivity(Intent(mContext, UserProfileActivity::class.java).putExtras(bundle))
                }
            }
        }
    }

    private fun fromHtml(source: String): Spanned {
        // API 24 and above use the flag-taking overload with legacy mode. Older APIs use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY) else
            Html.fromHtml(source)
    }


}
