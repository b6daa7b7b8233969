package com.fennomex.camera.lite.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the ad tests share: the permission grant, the activities started so far, a fresh interstitial holder. */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    public static void grantAll() {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier("appmix_str_permissions", "array", app.getPackageName());
        shadowOf(app).grantPermissions(app.getResources().getStringArray(id));
    }

    /** Runs the main looper on and returns every activity start since the last call, oldest first. */
    public static List<Intent> started() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intents.add(0, i);
        }
        return intents;
    }

    /** The intent that started the activity class, or null. */
    public static Intent find(List<Intent> intents, Class<?> activity) {
        for (Intent i : intents) {
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /**
     * A fresh install: no interstitial holder yet and no ad settings or show counts. (The app keeps the holder and
     * its preferences manager per process, so both outlive one test's application.)
     */
    public static void freshInstall() throws ReflectiveOperationException {
        Field field = AdHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"ad_prefs", "ad_config"}) {
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}
