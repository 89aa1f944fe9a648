/*
 * Hosts the game page in a WebView, keeps a loading screen up until the page finishes loading, and
 * serves the page's calls for toasts, orientation changes, exit and delayed notifications.
 * onCreate builds the helpers in dependency order: the EventDispatcher needs the WebViewManager,
 * and the WebAppInterface gets this activity for all three of its arguments. It then registers a
 * client whose onPageFinished hides the loading screen. Back presses go to the page as an event
 * instead of closing the screen, and pause and resume are passed on to the WebView.
 */
package activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.melviria.slots.R;

import constants.EventConstants;
import jsbridge.EventDispatcher;
import jsbridge.IExposedMethods;
import jsbridge.WebAppInterface;
import notifcations.NotificationManager;
import utils.IProccessManager;
import utils.LoadingScreenManager;
import utils.WebViewManager;

/**
 * The game screen: shows the game's page in a WebView and serves its calls through the JsBridge.
 */
public class MainActivity extends Activity implements IExposedMethods, IProccessManager {

    private static final String GAME_URL = "file:///android_asset/index.html";

    private WebViewManager mWebViewManager;
    private EventDispatcher mEventDispatcher;
    private LoadingScreenManager mLoadingScreenManager;
    private NotificationManager mNotificationManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mLoadingScreenManager = new LoadingScreenManager(this);
        mNotificationManager = new NotificationManager(this);
        mWebViewManager = new WebViewManager(this, this);
        mEventDispatcher = new EventDispatcher(mWebViewManager);

        // The bridge and client are set before load(GAME_URL), so the page can reach
        // nativeInterface as soon as it runs and the finish callback that hides the loading screen
        // is not missed.
        mWebViewManager.init();
        mWebViewManager.setJSInterface(new WebAppInterface(this, this, this));
        mWebViewManager.setWebCliet(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressComplete();
            }
        });

        mLoadingScreenManager.show();
        mWebViewManager.load(GAME_URL);
    }

    @Override
    public void progressComplete() {
        mLoadingScreenManager.hide();
    }

    @Override
    public void scheduleNotification(int notificationId, String title, String body, int delayInSeconds) {
        // The page gives the delay in seconds. Multiplying by 1000L does the arithmetic in long,
        // so large delays don't overflow int; for example, 60 becomes 60000 ms.
        mNotificationManager.scheduleNotification(title, body, delayInSeconds * 1000L, notificationId);
    }

    @Override
    public void changeOrientation(final String orientation) {
        // The request is posted with runOnUiThread, so the change happens on the UI thread
        // whatever thread the bridge call arrives on. Any value other than "landscape" or
        // "portrait", null included, leaves the current orientation unchanged.
        runOnUiThread(new Runnable() {
            public void run() {
                if ("landscape".equals(orientation)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if ("portrait".equals(orientation)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    @Override
    public void exitApp() {
        finish();
    }

    @Override
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open. The page decides what back
        // means, and it can call exitApp to close.
        mEventDispatcher.send(mEventDispatcher.dispatchEventGenerator(EventConstants.ON_BACKPRESSED));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebViewManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebViewManager.resume();
    }
}
