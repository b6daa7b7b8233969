/*
 * Holds one process-wide IConfig that the material UGC pages use to log events and to open the
 * picture picker. The default sends events to EventTracker and starts GalleryActivity for a
 * result. setConfig swaps it for every caller, since instance and companion are the same object.
 */
package com.fennomex.camera.lite.materialugc.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennomex.camera.lite.activites.GalleryActivity;
import com.fennomex.camera.lite.stats.EventTracker;

import java.util.ArrayList;
import java.util.List;

/** What the material UGC pages need from the host: logging and the picture picker. */
public final class MugcConfigProvider {
    public interface IConfig {
        void log(int eventId, Bundle params);

        void pickPictures(Activity activity, int requestCode, String fromSource, List<String> selected, int max);
    }

    public static final MugcConfigProvider instance = new MugcConfigProvider();
    public static final MugcConfigProvider companion = instance;

    /** Logs through the app's event log and picks through the gallery's chooser mode. */
    private IConfig config = new IConfig() {
        @Override
        public void log(int eventId, Bundle params) {
            EventTracker.log(eventId, params);
        }

        @Override
        public void pickPictures(Activity activity, int requestCode, String fromSource, List<String> selected, int max) {
            // The picker receives a copy of the already chosen paths, the most it may return and
            // the source tag; its result comes back to the activity's onActivityResult with
            // requestCode.
            Intent intent = new Intent(activity, GalleryActivity.class).setAction(Intent.ACTION_CHOOSER)
                    .putStringArrayListExtra("pre_selected_picture_list", new ArrayList<>(selected))
                    .putExtra("limit_selected_picture_size", max)
                    .putExtra("from_source", fromSource);
            activity.startActivityForResult(intent, requestCode);
        }
    };

    private MugcConfigProvider() {
    }

    public IConfig config() {
        return config;
    }

    public IConfig getConfig() {
        return config;
    }

    /**
     * Replaces the config that config() and getConfig() return later, since both read this same
     * field.
     */
    public void setConfig(IConfig config) {
        this.config = config;
    }
}
