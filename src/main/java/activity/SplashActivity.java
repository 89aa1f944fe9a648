package activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher screen, also opened by a tapped notification: brings up the game screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finished right away, so it does not stay beneath the game screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
