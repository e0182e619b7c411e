/*
 * Holds one integer position, read-only once the object exists.
 */
package com.syvino.olous.event

class FullScreenHeadlineCloseEvent(val position: Int)
