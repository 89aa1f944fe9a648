/*
 * Drives MainActivity through the same bridge object the page would use, fetched from the WebView
 * as "nativeInterface". It checks the effects in Robolectric's shadows: toasts, alarms and posted
 * notifications, requested orientation, finishing, evaluated JavaScript and WebView pause and
 * resume. Calls that the activity posts to the UI thread need the main looper idled before
 * asserting.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.melviria.slots.R;

import constants.EventConstants;
import jsbridge.EventDispatcher;
import jsbridge.WebAppInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private WebView mWebView;
    private WebAppInterface mBridge;

    @Before
    public void setUp() {
        // Only create and start run here, so onResume has not yet reached the WebView.
        // pauseAndResumeReachTheWebView relies on this for its first assertFalse.
        mController = Robolectric.buildActivity(MainActivity.class).create().start();
        mActivity = mController.get();
        mWebView = mActivity.findViewById(R.id.activity_main_webview);
        mBridge = (WebAppInterface) shadowOf(mWebView).getJavascriptInterface("nativeInterface");
    }

    @Test
    public void showToastShowsTheText() {
        mBridge.showToast("Big win");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Big win", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scheduledNotificationIsPostedWhenTheAlarmFiresAndOpensSplash() {
        long now = SystemClock.elapsedRealtime();
        mBridge.scheduleNotification(7, "Bonus", "Come back", 60);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm should fire 60 s after now, that is now + 60000 ms. The 1000 ms delta allows
        // for the clock moving between reading now and scheduling.
        assertEquals(now + 60000, alarm.triggerAtTime, 1000);
        // Firing sends the alarm's pending intent, and idling runs what it triggers. The posted
        // notification is then looked up under the id passed in, 7.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((android.app.NotificationManager)
                mActivity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
        assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens SplashActivity, which then starts the game screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void sameIdReplacesTheScheduledNotification() {
        mBridge.scheduleNotification(3, "First", "a", 60);
        mBridge.scheduleNotification(3, "Second", "b", 120);
        // A second schedule with id 3 must replace the first alarm rather than add another, so
        // exactly one remains.
        assertEquals(1, shadowOf((AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms().size());
    }

    @Test
    public void changeOrientationSetsKnownValuesAndIgnoresOthers() {
        mBridge.changeOrientation("landscape");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mActivity.getRequestedOrientation());
        // "sideways" matches neither known value, so the earlier landscape request must stay.
        mBridge.changeOrientation("sideways");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mActivity.getRequestedOrientation());
        mBridge.changeOrientation("portrait");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());

        // Robolectric's configurationChange recreates the activity unless it handles the change
        // itself. assertSame checks that the controller still holds the same instance after the
        // rotation.
        Configuration turned = new Configuration(mActivity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        mController.configurationChange(turned);
        assertSame(mActivity, mController.get());
    }

    @Test
    public void exitAppFinishesTheGameScreen() {
        mBridge.exitApp();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void backIsSentToThePageInsteadOfClosing() {
        mActivity.onBackPressed();
        // The back press must evaluate the dispatch script in the WebView and leave the activity
        // running. The last assertion builds the parameter form with a null WebViewManager,
        // showing that the generator works without one.
        assertEquals("window.dispatchEvent(new Event('onBackPressed'));", shadowOf(mWebView).getLastEvaluatedJavascript());
        assertFalse(mActivity.isFinishing());
        assertEquals("window.dispatchEvent(new CustomEvent('onBackPressed', {detail: '5'}))",
                new EventDispatcher(null).dispatchEventWithParamGenerator(EventConstants.ON_BACKPRESSED, 5));
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        assertFalse(shadowOf(mWebView).wasOnResumeCalled());
        mController.resume();
        assertTrue(shadowOf(mWebView).wasOnResumeCalled());
        mController.pause();
        assertTrue(shadowOf(mWebView).wasOnPauseCalled());
    }
}
