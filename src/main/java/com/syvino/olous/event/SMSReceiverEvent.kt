package com.syvino.olous.event

/**
 * Holds the whole text of the received SMS, not only the code in it.
 */
class SMSReceiverEvent(private val message: String) {
    fun getMessage(): String = message
}
