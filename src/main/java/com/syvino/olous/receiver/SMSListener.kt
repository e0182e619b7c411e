/*
 * Callback pair for SMS retrieval outcomes, each taking a nullable message.
 */
package com.syvino.olous.receiver

interface SMSListener {

    fun onSuccess(message: String?)

    fun onError(message: String?)
}
