/*
 * Wraps a single read-only Boolean named isShow and no other state.
 */
package com.syvino.olous.event

class SearchMinimumLettersEvent(val isShow: Boolean)
