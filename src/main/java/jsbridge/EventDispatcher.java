/*
 * Builds JavaScript that fires DOM events on the page's window and runs it in the WebView through
 * WebViewManager.executeJS; callers build a string with one of the generators, then pass it to
 * send.
 */
package jsbridge;

import android.util.Log;

import constants.EventConstants;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.WebViewManager;

public class EventDispatcher {

    private static final String TAG = "EventDispatcher";

    private WebViewManager webViewManager;

    public EventDispatcher(WebViewManager webViewManager) {
        this.webViewManager = webViewManager;
    }


    public void send(String eventString) {
        webViewManager.executeJS(eventString);
        Log.d(TAG, " Event send to client " + eventString);
    }

    public String dispatchEventGenerator(EventConstants event) {

        return "window.dispatchEvent(new Event('" + event.toString() + "'));";
    }

    public String dispatchEventWithParamGenerator(EventConstants event, JSONArray data) {

        // The data is turned into text and then quoted, so detail reaches the page as a JSON
        // string: [1,2] arrives as "[1,2]" and needs JSON.parse, and a null array becomes "null".
        return "window.dispatchEvent(new CustomEvent('" + event.toString() + "', {detail: " + JSONObject.quote(String.valueOf(data)) + "}))";
    }

    public String dispatchEventWithParamGenerator(EventConstants event, JSONObject data) {

        return "window.dispatchEvent(new CustomEvent('" + event.toString() + "', {detail: " + JSONObject.quote(String.valueOf(data)) + "}))";
    }

    public String dispatchEventWithParamGenerator(EventConstants event, int data) {

        // The int sits inside single quotes, so detail is the string '5', not the number 5.
        return "window.dispatchEvent(new CustomEvent('" + event.toString() + "', {detail: '" + data + "'}))";
    }

}
