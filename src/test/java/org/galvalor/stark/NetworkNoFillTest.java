package org.galvalor.stark;

import static org.junit.Assert.assertEquals;

import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A network's no-fill reaches the ad SDK's listener as the SDK's error, through the adapter. */
@RunWith(RobolectricTestRunner.class)
public class NetworkNoFillTest {
    @Test
    public void appLovinsNoFillIsTheSdksNoFill() throws Exception {
        AppLovinSdk.setNoFill(true);
        try {
            assertEquals(Collections.singletonList("onFailed NETWORK_NO_FILL"),
                    NetworkAdaptersTest.run("applovin.adapter.AppLovinInterstitial").said);
        } finally {
            AppLovinSdk.setNoFill(false);
        }
    }
}
