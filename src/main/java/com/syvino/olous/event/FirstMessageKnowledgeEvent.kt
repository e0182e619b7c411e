/*
 * Holds a single isFirstTime flag; no other state is carried.
 */
package com.syvino.olous.event

class FirstMessageKnowledgeEvent(val isFirstTime: Boolean)
