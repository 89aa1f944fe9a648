package notifcations;

import activity.SplashActivity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.melviria.slots.R;

/**
 * The Central Notification Manager which invokes {@link NotificationReceiver} on At time.
 */
public class NotificationManager {

    private Context mContext;


    public NotificationManager(Context context) {
        mContext = context;
    }

    /**
     * Send  a notification to {@link NotificationReceiver} at schedule time
     *
     * @param title:          Notification Title
     * @param body:           Notification Body
     * @param timeInMillis:   time  in millisecond which should pass @SystemClock
     * @param notificationId: Notification unique id to perform any action(Update Notification status)
     */
    public void scheduleNotification(String title, String body, long timeInMillis, int notificationId) {
        // The whole notification is built now and carried in the broadcast, so title and body are
        // fixed when scheduling. ic_launcher must resolve to a BitmapDrawable or the cast throws.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext).
                setContentTitle(title).
                setContentText(body).
                setAutoCancel(true).
                setSmallIcon(R.mipmap.ic_notification).
                setLargeIcon(((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap()).
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent notificationIntent = new Intent(mContext, SplashActivity.class);

        // Wrap Notification with intent to forward on Android API's
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, notificationId, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();

        Intent notificationReceivingIntent = new Intent(mContext, NotificationReceiver.class);
        notificationReceivingIntent.putExtra(NotificationReceiver.NOTIFICATION_ID, notificationId);
        notificationReceivingIntent.putExtra(NotificationReceiver.NOTIFICATION, notification);
        // notificationId is the request code here and in the content intent. With
        // FLAG_CANCEL_CURRENT, scheduling an id again cancels the earlier pending intent and
        // replaces its alarm and extras. Different ids coexist.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, notificationId, notificationReceivingIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // trigger time, relative to the time since boot
        long futureInMillis = SystemClock.elapsedRealtime() + timeInMillis;

        // Get Alarm manager and register a alarm with notification
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // Fires at elapsedRealtime plus the delay and wakes the device. For example, at 5,000,000
        // ms since boot, a delay of 60,000 fires at 5,060,000. Counting since boot ignores
        // wall-clock changes, and the system drops such alarms on reboot.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

}
