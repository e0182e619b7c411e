/*
 * Holds a non-null FeedResult rather than only its identifier.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class PostDeletedEvent(val post: FeedResult)
