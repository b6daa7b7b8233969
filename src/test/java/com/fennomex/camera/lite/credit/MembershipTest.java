/*
 * Checks that, without a purchase, each member prompt leads to the subscription page and nobody
 * becomes a member, and that a purchase set by the test makes a member whose home entrance opens
 * the member centre. Owned SKUs are set on BillingManager before pages are built. The After method
 * resets them, clears both preference files and refreshes the member store, so membership does not
 * carry into the next test. Started activities are found as intents through find(started(), ...),
 * and the member centre is built from the intent the entrance started.
 */
package com.fennomex.camera.lite.credit;

import static com.fennomex.camera.lite.ad.AdTestSupport.find;
import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.ad.AdTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.inapp.billing.manager.BillingManager;
import com.fennomex.camera.lite.activites.HomeActivity;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.credit.member.MemberCentreActivity;
import com.fennomex.camera.lite.credit.member.MemberManager;
import com.fennomex.camera.lite.credit.member.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The subscription page, the member centre and the member prompts; the billing stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Before
    public void freshMemberStore() {
        grantAll();
        // The app keeps its preferences per process.
        RuntimeEnvironment.getApplication().getSharedPreferences("member_store", 0).edit().clear().commit();
    }

    @After
    public void unpaid() {
        // Called with no SKUs, so billing reports nothing owned for the next test.
        BillingManager.setOwnedSkusForTest();
        for (String name : new String[]{"member_store", "credit_storage"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences(name, 0).edit().clear().commit();
        }
        // Refreshed after the clears so the member store does not keep membership granted in this
        // test.
        com.fennomex.camera.lite.credit.member.MemberStore.companion.getInstance().refresh();
    }

    /**
     * Ids are looked up by name at run time instead of through R.id.
     */
    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /** Taps closer together than the app's click throttle (which outlives a test) are dropped: tap until it acts. */
    private static void tapUntil(View view, java.util.function.BooleanSupplier done) {
        // Each poll taps once and then checks, so taps keep coming until the page has acted.
        com.fennomex.camera.lite.store.StoreServer.await(() -> {
            view.performClick();
            return done.getAsBoolean();
        });
        // Asserts the condition once more so a tap loop that gave up fails the test.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theSubscriptionPageShowsTheUnpaidStateAndRestoreFindsNone() {
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // A null adapter means the goods list was never filled; the exception layout shown instead
        // is checked next.
        assertNull("no products offered", ((RecyclerView) page.findViewById(R.id.goods_list)).getAdapter());
        assertEquals(View.VISIBLE, page.findViewById(R.id.exception_layout).getVisibility());
        // With nothing owned, the refresh ends in a toast instead of closing the page.
        tapUntil(page.findViewById(R.id.refresh_status), () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.subscription_not_found), ShadowToast.getTextOfLatestToast());
        // The page stays open after the failed restore, unlike the owned case below, where
        // finishing is the sign of success.
        assertFalse(page.isFinishing());
        assertFalse(MemberManager.isMember());
    }

    @Test
    public void theMemberPromptsOpenTheSubscriptionPageAndNobodyBecomesAMember() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        started();
        // Each of the three prompts is tapped and then checked by finding a started
        // SubscriptionActivity intent.
        com.fennomex.camera.lite.Finger.tap(home.findViewById(id(home, "member_guide_entrance")));
        assertNotNull("home title bar guide, shown to a non-member", find(started(), SubscriptionActivity.class));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        started();
        settings.findViewById(id(settings, "sc_subscribe_card")).performClick();
        assertNotNull("settings subscribe card", find(started(), SubscriptionActivity.class));

        // The popup is anchored on the home guide view, and its whole content view is the click
        // target.
        PopupWindow popup = MemberManager.PopupHelper.showPopup(home, home.findViewById(id(home, "member_guide_entrance")), "home_page", 0);
        popup.getContentView().performClick();
        assertNotNull("member popup", find(started(), SubscriptionActivity.class));

        // Opening the subscription page three times grants nothing: membership, VIP and the member
        // entrance all stay off.
        assertFalse(MemberManager.isMember());
        assertFalse(CreditManager.isVip());
        assertEquals(View.GONE, home.findViewById(id(home, "member_entrance")).getVisibility());
    }

    @Test
    public void onlyATestsPurchaseMakesAMemberWhoseEntranceOpensTheMemberCentre() {
        // Billing now reports cut_monthly as owned, set before the page is built so its load sees
        // it.
        BillingManager.setOwnedSkusForTest("cut_monthly");
        SubscriptionActivity page = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The page finishes once the restore finds the owned SKU, so finishing is the signal
        // awaited.
        tapUntil(page.findViewById(R.id.refresh_status), page::isFinishing);
        assertTrue(MemberManager.isMember());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        started();
        // Unlike in the test above, member_entrance now belongs to a member, and its click starts
        // the member centre.
        home.findViewById(id(home, "member_entrance")).performClick();
        // The centre is built from the intent the entrance started, so it receives that intent's
        // extras.
        MemberCentreActivity centre = Robolectric.buildActivity(MemberCentreActivity.class,
                find(started(), MemberCentreActivity.class)).setup().get();
        // Tapping the back arrow until the centre finishes shows that the centre closes itself.
        tapUntil(centre.findViewById(R.id.top_back), centre::isFinishing);
    }
}
