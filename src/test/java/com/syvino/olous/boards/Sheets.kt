package com.syvino.olous.boards

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.view.View
import android.widget.TextView
import com.syvino.olous.AppDriver
import org.robolectric.shadows.ShadowDialog

/** The dialog or bottom sheet the app showed last, if it is still up and not another (covered) activity's. */
internal fun AppDriver.dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { d ->
    d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it === current }
}

/** The shown view [ref] of the showing dialog or sheet, named like AppDriver's refs (an id name or "\"shown text\""). */
internal fun AppDriver.dialogView(ref: String): View? {
    val root = dialog()?.window?.decorView ?: return null
    return if (ref.startsWith("\"")) find(root) { it.isShown && it is TextView && it.text.toString().equals(ref.trim('"'), true) }
    else find(root) { it.id == current.resources.getIdentifier(ref, "id", current.packageName) && it.isShown }
}

/** Taps a view of the showing dialog or sheet (see [dialogView]). */
internal fun AppDriver.tapInDialog(ref: String, ms: Long = 1_500) = apply {
    if (dialog() == null) error("no dialog on ${texts()}")
    (dialogView(ref) ?: error("no $ref in the dialog")).performClick()
    settle(ms)
}

/** The texts the showing dialog holds. */
internal fun AppDriver.dialogTexts(): String {
    val root = dialog()?.window?.decorView ?: return ""
    val sb = StringBuilder()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) sb.append(" \"").append(v.text).append('"')
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return sb.toString()
}

/** Pulls the list of the swipe-refresh layout [id] down, as a user does to reload it. */
internal fun AppDriver.refresh(id: String) = apply {
    val layout = view(id) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    val f = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    f.isAccessible = true
    layout.isRefreshing = true
    (f.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
    await(8_000) { !layout.isRefreshing }
    settle(500)
}

/** Scrolls the list [listId] until its row [position] is on screen. */
internal fun AppDriver.scroll(listId: String, position: Int) = apply {
    (view(listId) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(position)
    settle(500)
}
