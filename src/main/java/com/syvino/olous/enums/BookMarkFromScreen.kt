/*
 * Lists four origin screens for a bookmark, coded 0 to 3.
 */
package com.syvino.olous.enums

enum class BookMarkFromScreen(val type:Int) {
    Feed(0),
    Comment(1),
    UserActivity(2),
    FullScreen(3)
}
