/*
 * Wraps one non-null message string in a read-only property.
 */
package com.syvino.olous.event

class GenerateOtpFailed(val message: String)
