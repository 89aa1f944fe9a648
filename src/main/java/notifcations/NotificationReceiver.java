/*
 * Posts a prebuilt Notification when its broadcast arrives, reading the notification and the id
 * from extras that the sender stored under the key constants declared here.
 */
package notifcations;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationReceiver extends BroadcastReceiver {

    public static String NOTIFICATION = "notification";
    public static String NOTIFICATION_ID = "notification_id";


    @Override
    public void onReceive(Context context, Intent intent) {
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notfication = intent.getParcelableExtra(NOTIFICATION);
        // A missing id falls back to 0, and calling notify with an id that is already shown
        // replaces that notification.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        Log.d("NotificationReceiver", "With ID: " + id);
        manager.notify(id, notfication);

    }
}
