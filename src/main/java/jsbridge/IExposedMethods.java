package jsbridge;

/**
 * This Interface indicate what will activity can expose to Js through JsInterface Bridge
 * Add new methods which will be exposed to Js
 * Any method our needs  in bridge add here
 */
public interface IExposedMethods {

    /**
     * Every method here can be called by page JavaScript through WebAppInterface.
     */
    void scheduleNotification(int notificationId, String title, String body, int delayInSeconds);

    void changeOrientation(String orientation);

    void exitApp();

    void showToast(String msg);
}
