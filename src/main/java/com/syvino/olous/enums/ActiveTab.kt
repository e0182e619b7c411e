/*
 * Lists six tabs, coded 0 to 5 in declaration order.
 */
package com.syvino.olous.enums

enum class ActiveTab(val type:Int) {
    TIMELINE(0),
    VIDEOS(1),
    SEARCH(2),
    BOARDS(3),
    ACCOUNT(4),
    VIDEOS_STANDALONE(5)
}
