/*
 * Immutable object carrying a single message string, with no methods.
 */
package com.syvino.olous.event

class OtpVerified(val message: String)
