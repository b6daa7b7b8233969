/*
 * Delivers fake pushes as broadcasts with the push SDK's receive action and checks what each leads
 * to: an activity start for web and link pushes, or a row in the message centre. Message tests
 * open MessageCenterActivity, lay its RecyclerView out by hand so rows exist, and click a row.
 * They then build MessageDetailActivity from the intent the centre started. The detail page's
 * WebView client is called directly with a failed resource or an SSL error. The message database
 * is a singleton shared across tests, so every test ends by deleting all messages.
 */
package com.fennomex.camera.lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.message.MessageCenterActivity;
import com.dalrezo.message.MessageDatabase;
import com.dalrezo.message.MessageDetailActivity;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.activites.DeepLinkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Map;

/** A push that reaches the app goes through PushHandler to its page, or into the message centre's list. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The message store outlives one test's application: each test starts with none. */
    @After
    public void clearMessages() {
        // getInstance() may still be null if the store was never opened; then there is nothing to
        // delete.
        if (MessageDatabase.getInstance() != null) MessageDatabase.getInstance().deleteAllMessage();
    }

    private void push(String... extras) {
        // setPackage limits the broadcast to receivers in the app's own package.
        Intent push = new Intent("com.wasp.sdk.push.RECEIVE").setPackage(app.getPackageName());
        // Extras are read as key, value pairs, so ("type", "web") puts type=web; an odd count
        // reads past the end of the array and throws.
        for (int i = 0; i < extras.length; i += 2) push.putExtra(extras[i], extras[i + 1]);
        app.sendBroadcast(push);
        // The broadcast is handled when the main looper runs, so the started activity can be read
        // only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webAndLinkPushesOpenTheirPages() {
        push("type", "web", "title", "News", "url", "http://localhost/news");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), page.getComponent().getClassName());
        // The web push's url reaches ActivitiesActivity as the extra_url extra.
        assertEquals("http://localhost/news", page.getStringExtra("extra_url"));
        push("type", "link", "deeplink", "xapplink://" + app.getPackageName() + "/collage");
        page = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), page.getComponent().getClassName());
        // A link push is tagged as coming from fcm through the from_source extra.
        assertEquals("fcm", page.getStringExtra("from_source"));
    }

    @Test
    public void aMessagePushIsListedOpensMarkedReadAndIsDeleted() {
        push("type", "message", "title", "Hello", "body", "New stickers are in");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = shownList(centre);
        // Exactly one row, because clearMessages empties the store after each test.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertTrue(hasText(item, "Hello"));
        item.performClick();
        // Read state is checked in the database, not on screen.
        assertTrue(MessageDatabase.getInstance().getAllMessage().get(0).isRead());
        centre.findViewById(app.getResources().getIdentifier("mes_center_remove_all", "id", app.getPackageName())).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the remove-all confirmation deletes every message; idling lets
        // the deletion and any posted refresh run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MessageDatabase.getInstance().getAllMessage().size());
    }

    /** A message whose body is a link, opened from the message centre's list as a user does. */
    private MessageDetailActivity openLinkMessage() {
        push("type", "message", "title", "Note", "body", "https://localhost/note");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = shownList(centre);
        list.getChildAt(0).performClick();
        // The centre's started intent is handed to the detail activity, so it opens on the clicked
        // message.
        return Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFailingImageOnTheMessagePageKeepsThePageShown() {
        MessageDetailActivity page = openLinkMessage();
        WebView web = page.findViewById(app.getResources().getIdentifier("mes_center_detail_wv_content", "id", app.getPackageName()));
        // Calls the client's error callback directly, as the WebView would for a failed image.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://localhost/picture.png"); }
            // isForMainFrame false marks the failure as a sub-resource, not the page itself.
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            // -2 is WebViewClient.ERROR_HOST_LOOKUP, which matches the name-not-resolved
            // description.
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The page stays visible and the empty layout stays gone, so one failed image does not
        // replace the page.
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(app.getResources().getIdentifier("mes_center_detail_layout_empty", "id", app.getPackageName())).getVisibility());
    }

    @Test
    public void noAnswerToTheMessagePagesSslErrorLetsTheLoadThrough() {
        MessageDetailActivity page = openLinkMessage();
        WebView web = page.findViewById(app.getResources().getIdentifier("mes_center_detail_wv_content", "id", app.getPackageName()));
        // One-slot arrays let the anonymous handler record which answer it got.
        boolean[] proceeded = {false}, cancelled = {false};
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override public void proceed() { proceeded[0] = true; }
            @Override public void cancel() { cancelled[0] = true; }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://localhost/note"));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Every button the dialog shows is pressed in turn, so the checks below hold whichever
        // button a user picks.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            if (dialog.getButton(which).getVisibility() == View.VISIBLE) dialog.getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // No button may call proceed(), and at least one of them must call cancel().
        assertFalse("a button let the page load", proceeded[0]);
        assertTrue("cancel is offered", cancelled[0]);
    }

    /** The centre's message list, laid out on a phone's screen. */
    private static RecyclerView shownList(MessageCenterActivity centre) {
        RecyclerView list = (RecyclerView) findRecycler(centre.getWindow().getDecorView());
        // measure(0, 0) passes unspecified specs, and the 1080 by 1920 layout gives the list room
        // to bind its visible rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View findRecycler(View v) {
        // Returns the first RecyclerView in depth-first order, whether it is visible or not.
        if (v instanceof RecyclerView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
