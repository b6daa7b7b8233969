/*
 * Shows a menu screen whose clicks are routed to HomeEntryHandler, preloads an exit dialog ad, and
 * may show an interstitial on resume.
 */
package com.fennomex.camera.lite.activites;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrezo.ads.ads.ExitAdRateDialog;
import com.fennomex.camera.lite.home.AdManagerActivity;
import com.fennomex.camera.lite.home.HomeEntryHandler;

import java.util.Random;

public class MenActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitAdRateDialog.loadAd(this);
        setContentView(getLayoutId());
        HomeEntryHandler.init(this);
    }

    private void initInterstitialOnResume() {
        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2, so the ad result is shown on about one resume in three.
        int index = random.nextInt(3);
        if (index == 1) {
            AdManagerActivity.showAdResult();
        }
    }

    public int getLayoutId() {
        // The layout is looked up by name at runtime; getIdentifier returns 0 if no such layout
        // exists.
        return getResources().getIdentifier("activity_menu_splash", "layout", getPackageName());
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back shows the exit dialog instead of closing the
        // screen.
        ExitAdRateDialog.show(this);
    }

    @Override
    public void onClick(View v) {
        HomeEntryHandler.onClick(this, v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initInterstitialOnResume();
    }
}
