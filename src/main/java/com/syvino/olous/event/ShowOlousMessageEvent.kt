/*
 * Pairs a non-null message string with an updateApp flag, both immutable.
 */
package com.syvino.olous.event

class ShowOlousMessageEvent(val message: String,val updateApp:Boolean)
