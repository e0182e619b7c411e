/*
 * Reports network availability to one static listener. Each received broadcast calls
 * isNetworkAvailable and passes the result on, doing nothing if no listener is set, and assigning
 * a new listener replaces the previous one.
 */
package com.syvino.olous.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityReceiver : BroadcastReceiver() {

    companion object{
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        connectivityReceiverListener?.onNetworkConnectionChanged(isNetworkAvailable(context))
    }

    /**
     * On Android Q and newer, this is true only if the active network has cellular, Wi-Fi or
     * Ethernet transport, and a missing active network or missing capabilities gives false. Older
     * versions use the connected-or-connecting state, where == true turns a missing network into
     * false.
     */
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false
        val manager  =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val info = manager.getNetworkCapabilities(manager.activeNetwork)
            if (info != null) {
                when {
                    info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                false
            }
        } else {
            val activeNetwork = manager.activeNetworkInfo
            activeNetwork?.isConnectedOrConnecting == true
        }
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

}
