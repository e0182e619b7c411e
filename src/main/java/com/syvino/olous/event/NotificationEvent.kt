package com.syvino.olous.event

/**
 * An in-app notification: its text and the address of the image shown beside it, if any.
 */
class NotificationEvent(val message: String, val image: String?)
