/*
 * Empty class with no constructor arguments and no properties.
 */
package com.syvino.olous.event

class RefreshNotificationEvent
