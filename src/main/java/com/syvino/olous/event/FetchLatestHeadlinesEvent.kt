/*
 * Empty class with no fields; its type alone is the message.
 */
package com.syvino.olous.event

class FetchLatestHeadlinesEvent
