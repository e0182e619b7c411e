/*
 * Holds a FeedResult that may be null, so readers must check.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class FullScreenVideoEvent(val post: FeedResult?)
