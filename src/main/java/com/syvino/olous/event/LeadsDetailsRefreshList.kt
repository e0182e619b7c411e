/*
 * Holds a single read-only isFreeze flag and nothing else.
 */
package com.syvino.olous.event

class LeadsDetailsRefreshList(val isFreeze: Boolean)
