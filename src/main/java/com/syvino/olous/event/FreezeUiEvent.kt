/*
 * Holds one read-only isFreeze flag, true or false, set at construction.
 */
package com.syvino.olous.event

class FreezeUiEvent(val isFreeze: Boolean)
