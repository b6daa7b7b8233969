/*
 * Process-wide static registry that the community square reads host services from. init stores a
 * configuration and an event logger, and getConfiguration falls back to building a configuration
 * by reflection. The find methods pick a mission with state 1 from a list. The singleton instance
 * serves only the app name and icon.
 */
package com.fennomex.camera.lite.square;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fennomex.camera.lite.square.bean.Mission;
import com.fennomex.camera.lite.square.config.SquareConfig;

import org.core.app.base.ContextHolder;

import java.util.Collections;
import java.util.List;

/** What the community square needs from the host app: configuration, event logger and mission lookup. */
public final class SquareAppInfo {
    public interface IConfiguration {
        int getTitleRes();

        int getAppNameRes();

        void openUserCenter(Activity activity, String userId);

        void startMission(Activity activity, Mission mission);
    }

    public interface IEventLogger {
        void logEvent(int eventId, Bundle bundle);
    }

    private static final SquareAppInfo INSTANCE = new SquareAppInfo();
    private static IConfiguration configuration;
    private static IEventLogger eventLogger;

    private SquareAppInfo() {
    }

    public static SquareAppInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Both values are overwritten. A null config lets getConfiguration try reflection again.
     */
    public static void init(IConfiguration config, IEventLogger logger) {
        configuration = config;
        eventLogger = logger;
    }

    /** The host's configuration; by default the app's push.SquareConfiguration. */
    public static IConfiguration getConfiguration() {
        // When init gave no configuration, the named class is built through its no-argument
        // constructor, which setAccessible allows even if it is private.
        if (configuration == null) {
            try {
                java.lang.reflect.Constructor<?> c = Class.forName("com.fennomex.camera.lite.push.SquareConfiguration")
                        .getDeclaredConstructor();
                c.setAccessible(true);
                configuration = (IConfiguration) c.newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing class or constructor returns null and leaves the field unset, so the
                // next call tries again.
                return null;
            }
        }
        return configuration;
    }

    public static IEventLogger getEventLogger() {
        return eventLogger;
    }

    public static boolean isSquareEnabled() {
        return SquareConfig.isEnabled();
    }

    public String getAppName() {
        Context context = ContextHolder.getContext();
        // getConfiguration is called first so the field is filled before it is read. Without a
        // configuration, the application's label is used.
        return getConfiguration() != null ? context.getString(configuration.getAppNameRes())
                : context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public int getAppIcon() {
        return ContextHolder.getContext().getApplicationInfo().icon;
    }

    /** The running mission set on a whole store category of a module, or null. */
    public static Mission findCategoryMission(long moduleId, long categoryId, List<Mission> missions) {
        // A null list is treated as empty, so the result is null.
        for (Mission m : missions == null ? Collections.<Mission>emptyList() : missions) {
            // Only missions with state 1 and an empty topic list, meaning the whole category,
            // match. The first match in list order wins.
            if (m.state == 1 && m.moduleId == moduleId && m.categoryId == categoryId && m.topicIds.isEmpty()) {
                return m;
            }
        }
        return null;
    }

    /** The running mission for one of the topics of a store category (or the whole category), or null. */
    public static Mission findMission(long moduleId, long categoryId, List<Long> topicIds, List<Mission> missions) {
        for (Mission m : missions == null ? Collections.<Mission>emptyList() : missions) {
            if (m.state != 1 || m.moduleId != moduleId || m.categoryId != categoryId) {
                continue;
            }
            // A matching mission with no topics covers the whole category and is returned before
            // any topic check.
            if (m.topicIds.isEmpty()) {
                return m;
            }
            // For example, topicIds [5, 9] and a mission in the same module and category with
            // topics [9] return that mission.
            for (Long id : topicIds) {
                if (m.topicIds.contains(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    public static Mission findMission(long moduleId, long categoryId, long topicId, List<Mission> missions) {
        // Wraps the single topic id in a one-element list.
        return findMission(moduleId, categoryId, Collections.singletonList(topicId), missions);
    }
}
