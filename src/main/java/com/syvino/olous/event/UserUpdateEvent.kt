/*
 * Declares an empty class; every instance is identical in content and differs only by identity.
 */
package com.syvino.olous.event

class UserUpdateEvent
