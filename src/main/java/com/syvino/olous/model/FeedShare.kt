/*
 * Holds a single post string, and equality compares that string.
 */
package com.syvino.olous.model

data class FeedShare(val post: String)
