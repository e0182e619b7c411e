/*
 * Empty class with no properties; equality is by identity, since it is not a data class.
 */
package com.syvino.olous.event

class RefreshVideoListEvent
