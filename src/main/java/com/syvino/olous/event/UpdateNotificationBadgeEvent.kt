/*
 * Field-less class whose instances compare equal only when they are the same object.
 */
package com.syvino.olous.event

class UpdateNotificationBadgeEvent
