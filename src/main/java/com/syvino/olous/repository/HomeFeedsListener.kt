/*
 * Callbacks that report, by post id, whether a like succeeded.
 */
package com.syvino.olous.repository

interface HomeFeedsListener {
    fun likeSucessFull(postId: String)
    fun likeUnSucessFull(postId: String)
}
