package com.syvino.olous.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syvino.olous.R
import com.syvino.olous.event.NotificationEvent
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.utlis.Model
import com.syvino.olous.utlis.Utils
import org.greenrobot.eventbus.EventBus

/**
 * Receives pushed messages. Each one is shown as the in-app banner by the activity in the
 * foreground (NotificationEvent) and posted as a system notification that opens the post it is
 * about. A new push token is kept for the next device registration.
 */
class OlousMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Utils.deviceToken = token
        Model.shouldRegisterToken = true
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val text = data["notification_message"].orEmpty()
        if (text.isEmpty()) {
            return
        }
        EventBus.getDefault().post(NotificationEvent(text, data["image"]))

        // The post screen opened from a notification looks the object up (a comment) and then
        // its post.
        val objectId = data["action_object"] ?: return
        val intent = Intent(this, FeedCommentsActivity::class.java)
            .putExtra("postId", objectId)
            .putExtra("verb", data["verb"] ?: "")
            .putExtra("is_from_push_notification", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pending = PendingIntent.getActivity(this, objectId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Olous", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.app_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        manager.notify(objectId.hashCode(), notification)
    }

    companion object {
        private const val CHANNEL = "olous_notifications"
    }
}
