/*
 * Wraps a single non-null FeedResult named post, kept as a read-only reference.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class VideoActionPerformedEvent(val post: FeedResult)
