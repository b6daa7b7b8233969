package com.fennomex.camera.lite.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrezo.message.MessageCenterActivity;
import com.dalrezo.message.MessageDatabase;
import com.fennomex.camera.lite.activites.ActivitiesActivity;
import com.fennomex.camera.lite.activites.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A push that reaches the app goes through PushHandler to its page, or into the message centre's list. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String... extras) {
        Intent push = new Intent("com.wasp.sdk.push.RECEIVE").setPackage(app.getPackageName());
        for (int i = 0; i < extras.length; i += 2) push.putExtra(extras[i], extras[i + 1]);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void webAndLinkPushesOpenTheirPages() {
        push("type", "web", "title", "News", "url", "http://localhost/news");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitiesActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/news", page.getStringExtra("extra_url"));
        push("type", "link", "deeplink", "xapplink://" + app.getPackageName() + "/collage");
        page = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("fcm", page.getStringExtra("from_source"));
    }

    @Test
    public void aMessagePushIsListedOpensMarkedReadAndIsDeleted() {
        push("type", "message", "title", "Hello", "body", "New stickers are in");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = (RecyclerView) findRecycler(centre.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertTrue(hasText(item, "Hello"));
        item.performClick();
        assertTrue(MessageDatabase.getInstance().getAllMessage().get(0).isRead());
        centre.findViewById(app.getResources().getIdentifier("mes_center_remove_all", "id", app.getPackageName())).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MessageDatabase.getInstance().getAllMessage().size());
    }

    private static View findRecycler(View v) {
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
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
