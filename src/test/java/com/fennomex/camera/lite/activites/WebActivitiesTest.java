/*
 * Starts ActivitiesActivity with a URL and a title. It then checks the title bar text and the URL
 * last loaded into the browser view's WebView. It also checks that calling close on the AppBridge
 * JavaScript interface finishes the activity once the main looper runs.
 */
package com.fennomex.camera.lite.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.chaos.engine.js.bridge.JsBridge;

import org.ellalor.activity.EllalorBrowserView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app web page loads its URL under its title, and the page's bridge call reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class WebActivitiesTest {
    @Test
    public void thePageLoadsAndItsBridgeCloseClosesTheScreen() {
        // Only the load request is checked, through the shadow's last loaded URL, not what the
        // page contains.
        String url = "http://localhost:1/game.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class)
                .putExtra("extra_url", url).putExtra("extra_title", "Mini game");
        ActivitiesActivity page = Robolectric.buildActivity(ActivitiesActivity.class, intent).setup().get();
        assertEquals("Mini game", ((TextView) page.findViewById(R.id.titlebar_text)).getText().toString());
        WebView web = ((EllalorBrowserView) page.findViewById(R.id.lite_browser_view)).getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The object registered under AppBridge is the one a page reaches as window.AppBridge. It
        // is cast to JsBridge so close can be called directly.
        Object bridge = shadowOf(web).getJavascriptInterface("AppBridge");
        assertFalse(page.isFinishing());
        ((JsBridge) bridge).close();
        // The idle runs any work that close posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("window.AppBridge.close() closes the page", page.isFinishing());
    }
}
