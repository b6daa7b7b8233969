package com.fennomex.camera.lite.home;

import android.content.Context;
import android.text.TextUtils;

import org.dorravio.library.RemoteConfig;

/**
 * Picks what the home square shows: the community card when remote config names a running
 * community topic, else the default cards.
 */
public class HomeSquarePresenterImpl implements HomeSquarePresenter {
    private HomeSquareContract view;

    public HomeSquarePresenterImpl(Context context, HomeSquareContract view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (view == null) return;
        String topic = RemoteConfig.getString("home.square.topic", "");
        if (!TextUtils.isEmpty(topic)) view.refreshCards(topic);
        else view.showDefaultCards();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
