/*
 * Holds a single read-only isEmpty flag; no list itself is carried.
 */
package com.syvino.olous.event

class ChatEmptyListEvent(val isEmpty: Boolean)
