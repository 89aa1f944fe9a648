/*
 * Configures the activity's WebView and wraps the calls made on it: loading pages, running
 * JavaScript, forwarding pause and resume, and attaching a bridge object and a client. init must
 * run first, since it looks up the view that every other method uses.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melviria.slots.BuildConfig;
import com.melviria.slots.R;

import jsbridge.WebAppInterface;

/**
 * This is webview manager to config webview inside an activity
 */

public class WebViewManager {


    private Activity mActivity;
    private Context mContext;
    private WebView mWebView;


    public WebViewManager(Activity activity, Context context) {

        mActivity = activity;

        mContext = context;

    }

    public void init() {

        mWebView = mActivity.findViewById(R.id.activity_main_webview);
        mWebView.setScrollbarFadingEnabled(true);
        // Alpha 1 out of 255 makes the background almost fully transparent, so content behind the
        // WebView shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);//using for Web Stroage
        // setting for web sql
        settings.setDatabaseEnabled(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Before KitKat, WebSQL needs an explicit storage folder, and this points it at the
            // app's own databases directory.
            mWebView.getSettings().setDatabasePath("/data/data/" + mWebView.getContext().getPackageName()
                    + "/databases/");
        }


    }

    public void executeJS(String javascript) {

        // evaluateJavascript runs the script without navigating, and the null callback discards
        // its result; older versions fall back to a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(javascript, null);
        } else {
            mWebView.loadUrl("javascript:" + javascript);
        }
    }

    public void pause() {
        mWebView.onPause();
    }

    public void resume() {
        mWebView.onResume();
    }

    public void load(String url) {
        mWebView.loadUrl(url);
    }

    public void setJSInterface(WebAppInterface interaction) {

        // Page scripts reach the bridge as window.nativeInterface, for example
        // nativeInterface.exitApp().
        mWebView.addJavascriptInterface(interaction, "nativeInterface");
    }

    public void setWebCliet(WebViewClient webviewClient) {
        mWebView.setWebViewClient(webviewClient);
    }

}
