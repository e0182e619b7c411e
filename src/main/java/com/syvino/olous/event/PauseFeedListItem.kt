/*
 * Empty class with no fields; it names no item or position.
 */
package com.syvino.olous.event

class PauseFeedListItem
