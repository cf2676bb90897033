package com.velsazo.mijnstucommapp.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.velsazo.mijnstucommapp.models.check_in.CheckInNotificationData;
import com.velsazo.studentapp.R;

/**
 * Fires when a check-in alarm (CheckInAlarms) is due: reminds the user that they are checked in
 * at the space, and a tap opens the QR code scanner, where they check out.
 */
public class CheckInNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // CheckInAlarms carries the data as JSON in the action.
        CheckInNotificationData data = new Gson().fromJson(intent.getAction(), CheckInNotificationData.class);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (data == null || manager == null) {
            return;
        }
        String channelId = context.getString(R.string.default_notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent().setClassName(context,
                "com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner.QRCodeScannerActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.notify(data.getId(), new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.menu_check_in))
                .setContentText(context.getString(R.string.check_in_qr_code_register_success_description, data.getTitle()))
                .setContentIntent(PendingIntent.getActivity(context, data.getId(), open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
