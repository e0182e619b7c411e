/*
 * Pairs a non-null postid string with a blocked flag, both read-only.
 */
package com.syvino.olous.event

class UserBlockedEvent(val postid: String, val blocked: Boolean)
