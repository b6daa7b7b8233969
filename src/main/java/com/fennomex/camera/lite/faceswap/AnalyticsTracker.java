/*
 * Static access point for the face-swap editor's event logging and home navigation; each getter
 * returns one shared instance that is created with the class.
 */
package com.fennomex.camera.lite.faceswap;

import android.content.Context;
import android.content.Intent;

import com.fennomex.camera.lite.stats.EventTracker;
import com.fennomex.camera.lite.utils.AppUtils;

/** Where the face-swap editor reports events, and how it finds the home page. */
public class AnalyticsTracker {

    public static class StatisticsLogger {
        /**
         * Passes its arguments to EventTracker unchanged and in the same order.
         */
        public void logClick(String name, String page, String module, String category, String id) {
            EventTracker.logClick(name, page, module, category, id);
        }

        public void logShow(String page, String fromSource, String category, String id, int position,
                String cameraGuideType, String fromType) {
            EventTracker.logShow(page, fromSource, category, id, position, cameraGuideType, fromType);
        }
    }

    public static class HomePageProvider {
        public Intent getHomeIntent(Context context, String fromSource) {
            // AppUtils supplies the target activity's name at call time, and the caller's source
            // is attached under from_source.
            return new Intent().setClassName(context, AppUtils.getHomeActivityName()).putExtra("from_source", fromSource);
        }
    }

    private static final StatisticsLogger LOGGER = new StatisticsLogger();
    private static final HomePageProvider HOME = new HomePageProvider();

    public static StatisticsLogger getStatisticsLogger() {
        return LOGGER;
    }

    public static HomePageProvider getHomePageProvider() {
        return HOME;
    }
}
