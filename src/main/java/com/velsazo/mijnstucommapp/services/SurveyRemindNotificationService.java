/*
 * IntentService that, each time it is started, posts a survey-feedback reminder notification
 * opening MainActivity, then looks up the survey named by the "survey_id" extra and marks it OPEN
 * through SurveyOpener. The notification uses a dedicated survey reminder channel, which is
 * created on Android O and later before posting. A missing NotificationManager is reported and no
 * notification is shown, but the survey lookup and state update still run.
 */
package com.velsazo.mijnstucommapp.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity;
import com.velsazo.mijnstucommapp.data.survey.SurveyRepository;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.studentapp.R;

public class SurveyRemindNotificationService extends IntentService {

    private final String TAG = SurveyRemindNotificationService.class.getSimpleName();

    public SurveyRemindNotificationService() {
        // Names the worker thread on which IntentService runs onHandleIntent.
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Give a Pending intent to the app
        Bundle bundle = new Bundle();
        // Type 10 is the same value that MessagingService maps to the survey channel; here it
        // travels as an activity extra rather than as a navigation argument.
        bundle.putInt("notification_type", 10);
        Intent appIntent = new Intent(this, MainActivity.class);
        appIntent.putExtras(bundle);
        // The fixed request code 1 with FLAG_UPDATE_CURRENT makes every reminder share one
        // PendingIntent. Each new reminder replaces the earlier extras, which carry the same
        // bundle anyway.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.survey_reminder_notification_channel_id));
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher));
        mBuilder.setContentTitle(getString(R.string.dialog_feedback_title));
        mBuilder.setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentText(getString(R.string.dialog_feedback_desc));
        mBuilder.setContentIntent(pendingIntent);
        Notification notification = mBuilder.build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel must exist before notify on Android O and later; its id has to match the one
        // given to the builder above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel;
            channel = new NotificationChannel(getString(R.string.survey_reminder_notification_channel_id), getString(R.string.notification_channel_survey_reminder), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager != null) {
            // A time-based id keeps repeated reminders from replacing one another.
            notificationManager.notify((int) System.currentTimeMillis(), notification);
        } else {
            String msg = TAG + "_onHandleIntent() - notificationManager == null";
            CrashReporter.logError(msg, new NullPointerException(msg));
        }
        // When findSurvey yields an empty result, no survey state is changed.
        SurveyRepository.findSurvey(intent.getStringExtra("survey_id"))
                .ifPresent(SurveyOpener.INSTANCE);
    }
}
