/*
 * Holds one read-only status flag and no identifier value itself.
 */
package com.syvino.olous.event

class InvalidUserIdStatus(val status: Boolean)
