/*
 * Supplies default methods that an implementer of Deletable uses to show bottom sheets for posts.
 * showPostBottomSheetDialog chooses which actions a post offers by comparing its author with the
 * current user in Utils.pref and with the user's companies in Model.userCompanies. Taps then lead
 * to reporting, blocking, deletion, or sharing through the caller's onCompleteInterface. Blocking
 * and deletion end in blockAuthor and deleteItem(item_id), whose defaults do nothing, so
 * implementers override them. showPostOptionsBottomSheetDialog stores the chosen posting account
 * in Model.postingAuthor before notifying the caller.
 */
package com.syvino.olous.interfaces

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvino.olous.R
import com.syvino.olous.model.BaseModel
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

interface PostBottomSheet:Deletable{
    /**
     * Receives the post id only after the Deletable callback reports true; the default ignores it.
     */
    fun deleteItem(item_id: String) {}
    /**
     * Receives the post id and the author's id after the user confirms blocking; the default
     * ignores them.
     */
    fun blockAuthor(item_id: String,author_id: String){}

    private fun setPostOptionsAdapter(
        recyclerView: RecyclerView,
        context: Activity
    ) {
    }

    /**
     * All four optional actions start hidden and are turned on only by the author checks below;
     * share-via and cancel are never toggled and keep their layout visibility.
     */
    fun showPostBottomSheetDialog(
        context: Activity,
        feed: FeedResult,
        position: Int,
        oci: onCompleteInterface
    ) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.home_feed_bottom_sheet, null)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        bottomSheetDialog.setContentView(view)
        view.findViewById<RelativeLayout>(R.id.action_delete).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.action_share).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.action_report).visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.action_block_author).visibility = View.GONE

        if (feed.author != null) {
            // Companies of the current user that are owned by the post's author
            val companies = Model.userCompanies.filter {
                it.company_user_id == feed.author?.id
            }
            // Report and block appear only when the post is someone else's, its author is not an
            // admin, and none of the user's companies is owned by that author; e.g. a post by the
            // owner of one of the user's companies shows delete instead.
            if (Utils.pref.user.id != feed.author!!.id && !feed.author!!.isAdmin && companies.isEmpty()) {
                view.findViewById<RelativeLayout>(R.id.action_report).visibility = View.VISIBLE
                view.findViewById<RelativeLayout>(R.id.action_block_author).visibility =
                    View.VISIBLE

            }
            if (Utils.pref.user.id == feed.author!!.id) {
                view.findViewById<RelativeLayout>(R.id.action_delete).visibility = View.VISIBLE
            }

            // Delete is also offered when the author owns one of the current user's companies, not
            // only when the user wrote the post.
            if (!companies.isEmpty()) {
                view.findViewById<RelativeLayout>(R.id.action_delete).visibility = View.VISIBLE
            }
        }

        view.findViewById<RelativeLayout>(R.id.action_report).setOnClickListener {
            bottomSheetDialog.dismiss()
            // The options sheet is dismissed before the reporting sheet opens, so only one bottom
            // sheet is on screen.
            showReportingDialogue(context, feed)
        }

        view.findViewById<RelativeLayout>(R.id.action_block_author).setOnClickListener {
            bottomSheetDialog.dismiss()
            val builder = AlertDialog.Builder(context)
            builder.setTitle("")
            builder.setMessage("Are you sure want to block this author?")
            builder.setPositiveButton("Yes") { dialog, which ->
                dialog.dismiss()
                // feed.author is non-null here because the block action is made visible only
                // inside the feed.author null check.
                blockAuthor(feed.id, feed.author!!.id)
            }
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            val alertDialog: AlertDialog = builder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
        }

        view.findViewById<RelativeLayout>(R.id.action_share_via).setOnClickListener {
            bottomSheetDialog.dismiss()
            // Sharing itself is left to the caller; this action only signals it.
            oci.onComplete()
        }

        view.findViewById<RelativeLayout>(R.id.action_delete).setOnClickListener {
            bottomSheetDialog.dismiss()
            // The Deletable overload that takes a context reports through its callback, and only
            // true goes on to deleteItem with the post id.
            deleteItem(context) {
                if (it) {
                    deleteItem(feed.id)
                }
            }
        }
        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Lists the current user first and the user's companies after, so position 0 is the user and
     * position n is company n-1 of Model.userCompanies.
     */
    fun showPostOptionsBottomSheetDialog(context: Activity, completionListner: onCompleteInterface) {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.post_options_layout, null)
        val bottomSheetDialog = BottomSheetDialog(context)
        bottomSheetDialog.setContentView(view)

        val accoutOptionsAdapter = PostAccountOptionsAdapter(
            context,
            ArrayList<BaseModel>().apply {
                add(Utils.pref.user)
                addAll(Model.userCompanies)
            },
            object : ItemClickListener<BaseModel> {
                override fun onItemClicked(view: View, t: BaseModel, position: Int) {

                    // The list is rebuilt and indexed by the tapped position instead of using t;
                    // with a user and two companies, position 2 picks the second company, which
                    // matches the tapped row only while Model.userCompanies is unchanged.
                    Model.postingAuthor = ArrayList<BaseModel>().apply {
                        add(Utils.pref.user)
                        addAll(Model.userCompanies)
                    }[position]

                    // postingAuthor is set before onComplete so the caller reads the new choice.
                    completionListner.onComplete()
                    bottomSheetDialog.dismiss()
                }
            })
        view.findViewById<RecyclerView>(R.id.recyclerViewPostOptions).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = accoutOptionsAdapter
            accoutOptionsAdapter.notifyDataSetChanged()
        }

        bottomSheetDialog.show()
    }

    /**
     * Each reason row sends its own report_type: not related 0, spam 1, offensive 2; the sheet
     * stays open so that sendReport can swap its content.
     */
    private fun showReportingDialogue(context: Context, feed: FeedResult) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.reporting_sheet, null)
        val dialog = BottomSheetDialog(context, R.style.custom_bottom_sheet)
        dialog.setContentView(view)
        dialog.show()

        view.findViewById<RelativeLayout>(R.id.action_cancel).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<RelativeLayout>(R.id.not_related).setOnClickListener {
            sendReport(0, feed.id, view)
        }

        view.findViewById<RelativeLayout>(R.id.spam).setOnClickListener {
            sendReport(1, feed.id, view)
        }

        view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<RelativeLayout>(R.id.offensive).setOnClickListener {
            sendReport(2, feed.id, view)
        }

    }

    /**
     * Sends post_id and report_type as a JSON body; the view passed in is the reporting sheet's
     * root, so a successful response hides the reason list and shows the done message inside the
     * same dialog.
     */
    private fun sendReport(type: Int, post_id: String, view: View) {
        var req = JSONObject()
        try {
            req.put("post_id", post_id)
            req.put("report_type", type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.getApiService().reportPost(
            req.toString().toRequestBody("application/json".toMediaTypeOrNull())
        )
            .enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>, response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        view.findViewById<LinearLayout>(R.id.done_message_sheet).visibility =
                            View.VISIBLE
                        view.findViewById<LinearLayout>(R.id.bottom_sheet_reporting).visibility =
                            View.GONE
                    }
                }

                // A network failure, like an unsuccessful response, leaves the sheet unchanged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
    }


}
