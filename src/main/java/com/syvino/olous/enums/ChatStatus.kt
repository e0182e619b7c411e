/*
 * Lists three chat relationship states, coded 0 to 2.
 */
package com.syvino.olous.enums

enum class ChatStatus(val type:Int) {
    stranger(0),chat_buddy(1),request_pending(2)
}
