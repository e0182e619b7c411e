/*
 * Pairs a read-only Boolean status with a required non-null String message.
 */
package com.syvino.olous.event

class ResendLoginOtpStatus(val status: Boolean,val message:String)
