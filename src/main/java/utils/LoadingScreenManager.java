/*
 * Shows and hides a "Please wait..." progress dialog for an activity, posting each change to the
 * UI thread so that either method can be called from any thread.
 */
package utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.melviria.slots.R;

public class LoadingScreenManager {

    private static final String TAG = "LoadingScreenManager";
    private final Activity mActivity;
    private ProgressDialog mProgressDialog;


    public LoadingScreenManager(final Activity activity) {
        mActivity = activity;
        mProgressDialog = new ProgressDialog(activity, R.style.ProgressDialog);
        // Not cancelable, so neither back nor an outside touch can dismiss it; only hide closes
        // it.
        mProgressDialog.setCancelable(false);
    }

    public void show() {
        mActivity.runOnUiThread(new Runnable() {

            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setCancelable(false);
                    Log.d(TAG, " is Shown");
                }

                mProgressDialog.setMessage("Please wait...");
                mProgressDialog.show();
            }
        });

    }

    public void hide() {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                // hide dismisses the dialog but keeps the instance, so a later show reuses the
                // same styled dialog, and the isShowing check makes a repeated hide harmless.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    Log.d(TAG, " is Dissmised");
                }
            }
        });

    }
}
