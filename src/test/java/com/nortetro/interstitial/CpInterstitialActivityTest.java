package com.nortetro.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.nortetro.HouseAdInventory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The house-ad interstitial, started for a placement as the ad matrix's house channel starts it. */
@RunWith(RobolectricTestRunner.class)
public class CpInterstitialActivityTest {

    @After
    public void fill() {
        HouseAdInventory.setNoFill(false);
    }

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpInterstitialActivity.class).putExtra("placement", "it_edit");
        Activity page = Robolectric.buildActivity(CpInterstitialActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(Activity page, String idName) {
        return ((TextView) page.findViewById(page.getResources().getIdentifier(idName, "id", page.getPackageName()))).getText().toString();
    }

    @Test
    public void thePageShowsTheHouseAdOfItsPlacement() {
        Activity page = open();
        assertEquals("Sample app", text(page, "tv_title"));
        assertEquals("A placeholder house ad for it_edit", text(page, "tv_desc"));
        assertEquals("Install", text(page, "tv_cta"));
    }

    @Test
    public void withNoFillThePageCloses() {
        HouseAdInventory.setNoFill(true);
        assertTrue(open().isFinishing());
    }
}
