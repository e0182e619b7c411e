/*
 * Holds one read-only isLimitReached flag; the limit itself is not carried.
 */
package com.syvino.olous.event

class MaximumLimitSelection(val isLimitReached: Boolean)
