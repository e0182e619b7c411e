/*
 * Handles SMS Retriever broadcasts. On a success status it reads the message text and posts it on
 * the default EventBus as an SMSReceiverEvent. On a timeout status it reports an error to the
 * listener set through initSMSListener, if one is set.
 */
package com.syvino.olous.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.syvino.olous.event.SMSReceiverEvent
import com.syvino.olous.utlis.AppLogger

import org.greenrobot.eventbus.EventBus

class MySMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until initSMSListener is called, and only the timeout branch reads it.
     */
    private var smsListener: SMSListener? = null


    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            // If the extras bundle is missing, the status is null and the broadcast is ignored.
            val smsRetrieverStatus = extras?.let { it.get(SmsRetriever.EXTRA_STATUS) as Status }

            if (smsRetrieverStatus != null) {
                // Status codes other than success and timeout match no branch and are dropped.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val smsMessage: String = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        AppLogger.Logger.error("MySMSBroadcastReceiver", "SMS message received")
                        EventBus.getDefault().post(SMSReceiverEvent(smsMessage))
                    }

                    CommonStatusCodes.TIMEOUT -> if (smsListener != null) {
                        smsListener!!.onError("Failed to extract from Broadcast Receiver")
                    }


                }
            }


        }
    }

    fun initSMSListener(listener : SMSListener){
        smsListener = listener
    }
}
