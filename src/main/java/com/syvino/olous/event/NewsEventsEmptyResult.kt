/*
 * Holds one read-only isEmpty flag, fixed at construction.
 */
package com.syvino.olous.event

class NewsEventsEmptyResult(val isEmpty: Boolean)
