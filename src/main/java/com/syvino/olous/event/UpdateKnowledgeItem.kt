/*
 * Wraps a single non-null FeedResult, exposed as a read-only property.
 */
package com.syvino.olous.event

import com.syvino.olous.model.FeedResult

class UpdateKnowledgeItem(val knowledge: FeedResult)
