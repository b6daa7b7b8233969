/*
 * Runs the done page's share to the WHATSAPP target through UploadSlinkActivity against a local
 * StoreServer. It checks both the result the upload hands back and the share intent the done page
 * starts afterwards. shareToWhatsApp drains earlier starts, selects the target, builds the upload
 * activity from the requested intent and waits until it finishes. It then passes the upload's
 * result code and intent to the done page. The code travels back to the test inside the result
 * intent, under the "code" extra.
 */
package com.fennomex.camera.lite.activites;

import static com.fennomex.camera.lite.ad.AdTestSupport.grantAll;
import static com.fennomex.camera.lite.store.StoreServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennomex.camera.lite.socialshare.model.ShareAppInfo;
import com.fennomex.camera.lite.store.StoreServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The done page's WhatsApp share makes a short link through the upload (1001) and sends it; a failed upload answers 1002. */
@RunWith(RobolectricTestRunner.class)
public class ShortLinkTest {
    @Rule
    public final StoreServer server = new StoreServer();

    private static final ShareAppInfo WHATSAPP = new ShareAppInfo("com.whatsapp", "com.whatsapp.ContactPicker", "WhatsApp");

    /** The done page for a saved picture; its WhatsApp entry asks for the short link; returns the link page's result. */
    private static Intent[] shareToWhatsApp(CommonShareActivity done) {
        // Empties the queue of starts, so the next start read is the upload request made by the
        // share selection.
        while (shadowOf(done).getNextStartedActivity() != null) {
            // What the done page started before.
        }
        new ShareListener(done).onShareTargetSelected(WHATSAPP);
        Intent ask = shadowOf(done).getNextStartedActivity();
        assertEquals(UploadSlinkActivity.class.getName(), ask.getComponent().getClassName());
        Activity slink = Robolectric.buildActivity(UploadSlinkActivity.class, ask).setup().get();
        // await polls until the upload activity finishes itself, which happens on both success and
        // failure.
        await(slink::isFinishing);
        Intent result = shadowOf(slink).getResultIntent();
        // The result carries the chosen target back in extra_arg2, so the done page knows where to
        // share.
        assertEquals(WHATSAPP.getPackageName(), ((ShareAppInfo) result.getSerializableExtra("extra_arg2")).getPackageName());
        shadowOf(done).receiveResult(ask, shadowOf(slink).getResultCode(), result);
        // Index 0 holds the upload's result with its code added; index 1 holds the share intent
        // the done page started after receiving that result.
        return new Intent[]{result.putExtra("code", shadowOf(slink).getResultCode()), shadowOf(done).getNextStartedActivity()};
    }

    private static CommonShareActivity donePage(String image) {
        // Every permission in the app's permission array is granted before the done page starts.
        grantAll();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonShareActivity.class)
                .putExtra("image_path", image).putExtra("from_source", "edit_page");
        return Robolectric.buildActivity(CommonShareActivity.class, intent).setup().get();
    }

    @Test
    public void theShortLinkIsMadeAndTheWhatsAppShareSendsIt() {
        // The picture path is under the local server's stub data, so the upload succeeds and the
        // link points at the localhost server.
        Intent[] answer = shareToWhatsApp(donePage("stubs/localserver/data/files/red.png"));
        assertEquals(1001, answer[0].getIntExtra("code", 0));
        String url = answer[0].getStringExtra("extra_url");
        assertTrue(url, url.startsWith("http://localhost:"));
        assertEquals("com.whatsapp", answer[1].getComponent().getPackageName());
        assertTrue(answer[1].getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    @Test
    public void aFailedUploadAnswers1002AndTheShareGoesWithoutTheLink() {
        // A path with no file behind it makes the upload fail. The share still goes to the
        // target's package, only without extra_url.
        Intent[] answer = shareToWhatsApp(donePage("no/such/picture.png"));
        assertEquals(1002, answer[0].getIntExtra("code", 0));
        assertFalse(answer[0].hasExtra("extra_url"));
        assertEquals("com.whatsapp", answer[1].getComponent().getPackageName());
    }
}
