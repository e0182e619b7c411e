/*
 * Holds a status flag plus a phone number and its code as separate strings.
 */
package com.syvino.olous.event

class MobileOtpVerified(val status: Boolean, val mobile: String, val phoneCode: String)
