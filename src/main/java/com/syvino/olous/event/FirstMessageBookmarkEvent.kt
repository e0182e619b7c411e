/*
 * Holds one read-only isFirstTime flag and nothing else.
 */
package com.syvino.olous.event

class FirstMessageBookmarkEvent(val isFirstTime: Boolean)
