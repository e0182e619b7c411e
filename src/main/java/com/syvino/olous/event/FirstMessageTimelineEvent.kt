/*
 * Holds one isFirstTime flag; the class defines no other members.
 */
package com.syvino.olous.event

class FirstMessageTimelineEvent(val isFirstTime: Boolean)
