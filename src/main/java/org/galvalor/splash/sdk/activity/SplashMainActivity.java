/*
 * A title-less activity that shows the splash layout and asks SplashAdManager to load an ad,
 * reporting results to a SplashAdListener bound to this activity. The configured SplashCloseable
 * is told when the splash is shown in onCreate and when it closes in finish(), which back presses
 * also go through. onDestroy tears down the manager and drops the listener.
 */
package org.galvalor.splash.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import org.galvalor.splash.sdk.R;
import org.galvalor.splash.sdk.loader.SplashAdManager;
import org.galvalor.splash.sdk.loader.SplashLoadListener;
import org.galvalor.splash.sdk.setting.SplashCloseable;
import org.galvalor.splash.sdk.setting.SplashConfig;
import org.galvalor.splash.sdk.setting.SplashConfigHolder;

public class SplashMainActivity extends Activity {

    private SplashLoadListener loadListener = new SplashAdListener(this);


    private Context context;

    /**
     * Every way of closing ends here, so onClose runs before the activity finishes; an exception
     * from onClose is ignored and the activity still finishes.
     */
    @Override
    public void finish() {
        SplashConfig config = SplashConfigHolder.getConfig();
        if (config != null) {
            SplashCloseable closeable = config.closeable;
            if (closeable != null) {
                try {
                    closeable.onClose();
                } catch (Exception e) {

                }
            }
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Skips a second finish() while the activity is already finishing, so onClose is not
        // called twice.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // loadAd and destroy both get the manager through this same application context.
        context = getApplicationContext();
        setContentView(R.layout.activity_splash_layout);

        if (SplashConfigHolder.getConfig() != null && SplashConfigHolder.getConfig().closeable != null) {
            SplashConfigHolder.getConfig().closeable.onShow();
        }

        SplashAdManager.getInstance(context).loadAd(loadListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SplashAdManager.getInstance(context).destroy();
        // Dropped after the manager is destroyed so this activity no longer holds the listener.
        loadListener = null;
    }
}
