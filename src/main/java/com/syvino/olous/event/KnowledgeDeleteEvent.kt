/*
 * Holds the identifier of a post as a read-only string.
 */
package com.syvino.olous.event

class KnowledgeDeleteEvent(val postid: String)
