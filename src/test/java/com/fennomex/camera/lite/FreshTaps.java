package com.fennomex.camera.lite;

import com.fennomex.camera.lite.utils.ClickUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Each test (and the start class) begins with the taps' debounces open, as a freshly started app does. Robolectric
 * starts its clock and main looper again for each test, while these static times and flags would carry over the
 * last tap of the test before (registered in META-INF/services).
 */
public class FreshTaps implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The last tap a minute before the clock's start, as on a device long after it booted.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", -60_000L);
        // ButterKnife's class makes its handler on the main looper, which the sandbox's first test has not made yet.
        if (android.os.Looper.getMainLooper() != null) {
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
    }
}
