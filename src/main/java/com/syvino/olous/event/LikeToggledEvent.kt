/*
 * Holds a non-null FeedResult in a read-only property.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class LikeToggledEvent(val post: FeedResult)
