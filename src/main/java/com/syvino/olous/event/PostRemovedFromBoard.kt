/*
 * Holds a post identifier as a string; no board identifier is carried.
 */
package com.syvino.olous.event

class PostRemovedFromBoard(val postid: String)
