/*
 * Exposes four methods to page JavaScript, each passing its arguments unchanged to the
 * IExposedMethods implementation given at construction.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The JsBridge For communication between NativeActivity(Java Activity) and Html Document(client)
 */
public class WebAppInterface {

    private Activity mActiviy;
    private Context mContext;
    private IExposedMethods mIExposedMethods;


    public WebAppInterface(Activity activity, Context context, IExposedMethods exposedMethods) {

        mActiviy = activity;

        mContext = context;

        mIExposedMethods = exposedMethods;
    }

    @JavascriptInterface
    public void showToast(String toast) {

        mIExposedMethods.showToast(toast);
    }

    @JavascriptInterface
    public void scheduleNotification(int id, String title, String body, int delayInSeconds) {

        mIExposedMethods.scheduleNotification(id, title, body, delayInSeconds);
    }


    @JavascriptInterface
    public void changeOrientation(String orientation) {
        mIExposedMethods.changeOrientation(orientation);
    }

    @JavascriptInterface
    public void exitApp() {

        mIExposedMethods.exitApp();
    }
}
