/*
 * Declares an empty class; instances hold no data beyond their type.
 */
package com.syvino.olous.event

class UpdateMsgNotificationBadgeEvent
