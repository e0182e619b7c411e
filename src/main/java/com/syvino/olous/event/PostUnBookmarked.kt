/*
 * Holds a bookmark identifier, not a post identifier, as a string.
 */
package com.syvino.olous.event

class PostUnBookmarked(val bookmarkid: String)
