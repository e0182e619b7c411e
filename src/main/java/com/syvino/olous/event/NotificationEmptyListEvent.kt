/*
 * Holds a single read-only isEmpty flag and no notification data.
 */
package com.syvino.olous.event

class NotificationEmptyListEvent(val isEmpty: Boolean)
