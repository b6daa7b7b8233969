/*
 * Covers two cases beyond the shared run. InMobi's native adapter must map the ad's headline to
 * the title and its body to the text. A StartApp native adapter destroyed right after loadAd,
 * before the looper runs, must let the queued work run without throwing.
 */
package org.galvalor.stark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.NativeListener;
import org.galvalor.stark.core.natives.NativeRequest;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.startapp.adapter.StartAppNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hosts' part for a mediation adapter beyond the plain run of NetworkAdaptersTest. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdapterCasesTest {
    @Test
    public void inMobisNativeAdShowsItsHeadlineAsTitle() throws Exception {
        StaticNativeAd2<?> ad = (StaticNativeAd2<?>) NetworkAdaptersTest.run("inmobi.adapter.InMobiNative").ad;
        assertEquals("Sample ad", ad.getTitle());
        assertEquals("A placeholder ad for 1001", ad.getText());
    }

    @Test
    public void anAdapterDestroyedBeforeItsAdArrivesGoesQuietly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseCustomNetWork<NativeRequest, NativeListener> network = new StartAppNative();
        network.init(activity);
        // The Calls proxy is cast by as() to the NativeListener that loadAd takes.
        network.loadAd(activity, new NativeRequest("unit-1", "1001"), new NetworkAdaptersTest.Calls().as());
        network.destroy();
        // The test has no assert: it passes if draining the looper after destroy throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
