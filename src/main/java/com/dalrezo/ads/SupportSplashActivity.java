package com.dalrezo.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry that opened messages lead to: starts the app's launcher screen with the message extras
 * and closes.
 */
public class SupportSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            if (getIntent().getExtras() != null) {
                launch.putExtras(getIntent().getExtras());
            }
            startActivity(launch);
        }
        finish();
    }
}
