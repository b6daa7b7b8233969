package com.fennomex.camera.lite;

import android.os.Bundle;

import com.fennomex.camera.lite.stats.EventTracker;

import org.galvalor.stark.openapi.StarkEventsReporter;

/** Passes the ad SDK's events into the app's event log. */
class UiDelayCallback implements StarkEventsReporter.IEventsReporter {
    @Override
    public void onEvent(int eventId, Bundle params) {
        EventTracker.log(eventId, params);
    }
}
