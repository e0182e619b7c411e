package com.syvino.olous.boards

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.syvino.olous.AppDriver
import org.robolectric.shadows.ShadowDialog

/** The dialog or bottom sheet the app showed last, if it is still up. */
internal fun AppDriver.dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Taps a view of the showing dialog or sheet, named like AppDriver's refs (an id name or "\"shown text\""). */
internal fun AppDriver.tapInDialog(ref: String, ms: Long = 1_500) = apply {
    val root = (dialog() ?: error("no dialog on ${texts()}")).window!!.decorView
    val v = if (ref.startsWith("\"")) find(root) { it.isShown && it is TextView && it.text.toString().equals(ref.trim('"'), true) }
    else find(root) { it.id == current.resources.getIdentifier(ref, "id", current.packageName) && it.isShown }
    (v ?: error("no $ref in the dialog")).performClick()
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

/** The list row (a RecyclerView child) that shows [text]. */
internal fun AppDriver.row(text: String): View {
    listShows(text)
    val label = view("\"$text\"")
    var v: View = label
    while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
    return v
}

/** The texts of the row that shows [text]. */
internal fun AppDriver.rowTexts(text: String): String {
    val sb = StringBuilder()
    fun walk(v: View) {
        if (v is TextView && v.isShown) sb.append(" ").append(v.text)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(row(text))
    return sb.toString()
}

/** Taps the view [id] inside the row that shows [text] (the row itself when it has that id). */
internal fun AppDriver.tapRow(text: String, id: String, ms: Long = 1_500) = apply {
    val r = row(text)
    val want = current.resources.getIdentifier(id, "id", current.packageName)
    (if (id.isEmpty()) r else find(r) { it.id == want } ?: error("no $id in the row of $text")).performClick()
    settle(ms)
}

/** Account tab, settings, log out, confirmed: ends on the sign-in screen. */
internal fun AppDriver.signOut() = apply {
    tab(4)
    click("right_icon_button")
    tapInDialog("layoutSignOut")
    tapInDialog("\"Yes\"")
    await { current.javaClass.simpleName == "LoginActivity" }
    expect("LoginActivity")
}

/** Scrolls the list [listId] until its row [position] is on screen. */
internal fun AppDriver.scroll(listId: String, position: Int) = apply {
    (view(listId) as androidx.recyclerview.widget.RecyclerView).scrollToPosition(position)
    settle(500)
}

/** Whether [text] shows on screen, scrolling the shown lists row by row to bring it into view. */
internal fun AppDriver.listShows(text: String): Boolean {
    if (shows(text)) return true
    val lists = ArrayList<androidx.recyclerview.widget.RecyclerView>()
    fun walk(v: View) {
        if (v is androidx.recyclerview.widget.RecyclerView && v.isShown) lists.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(current.window.decorView)
    for (list in lists) for (pos in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(pos)
        idle(50)
        if (shows(text)) return true
    }
    return false
}
