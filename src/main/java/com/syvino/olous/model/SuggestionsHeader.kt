/*
 * Suggestions header entry in feed results; its id can be reassigned.
 */
package com.syvino.olous.model

class SuggestionsHeader(override var id: String) : BaseFeedResult
