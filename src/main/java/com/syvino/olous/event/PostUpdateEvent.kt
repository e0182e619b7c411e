/*
 * Holds a non-null FeedResult in a read-only model property.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class PostUpdateEvent(val model: FeedResult)
