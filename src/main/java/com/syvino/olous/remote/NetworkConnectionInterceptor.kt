package com.syvino.olous.remote

import com.syvino.olous.OlousApplication
import com.syvino.olous.event.NoInternetEvent
import com.syvino.olous.receiver.ConnectivityReceiver
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Fails a request with NoConnectivityException before it is sent when the device has no network,
 * so Retrofit callers get it in onFailure; the screen in front shows its no-internet message
 * (NoInternetEvent).
 */
class NetworkConnectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!ConnectivityReceiver().isNetworkAvailable(OlousApplication.applicationContext())) {
            EventBus.getDefault().post(NoInternetEvent())
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
