// Stand-in for the host app's main screen, which the ad library's permission gate
// (com.dalrezo.ads.permission.DalrezoCisActivity) starts by name once its permissions are granted: it only says what it is.
package com.dalrezo.message.demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("The host app's main screen (a stand-in)");
        setContentView(text);
    }
}
