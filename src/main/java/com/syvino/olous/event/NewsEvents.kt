/*
 * Holds one read-only isFreeze flag and no news data.
 */
package com.syvino.olous.event

class NewsEvents(val isFreeze: Boolean)
