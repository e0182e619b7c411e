/*
 * Wraps one read-only Boolean, isValid, set only when the instance is built.
 */
package com.syvino.olous.event

class SearchMinimumQueryEvent(val isValid: Boolean)
