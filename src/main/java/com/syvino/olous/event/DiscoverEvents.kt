/*
 * Holds a single read-only isEmpty flag and no other data.
 */
package com.syvino.olous.event

class DiscoverEvents(val isEmpty: Boolean)
