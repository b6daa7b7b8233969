/*
 * Builds an ExceptionLayout straight from the application context and checks that its state
 * decides which child views show. LOADING shows the refresh spinner and hides the description.
 * NO_NET hides the spinner, puts up the no-network text and lets the reload view call the listener
 * that was set.
 */
package com.fennomex.camera.lite.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExceptionLayoutTest {

    @Test
    public void loadingShowsOnlyTheSpinnerAndAnErrorOffersARetryThatReloads() {
        ExceptionLayout layout = new ExceptionLayout(RuntimeEnvironment.getApplication(), null, 0);
        TextView desc = layout.findViewById(R.id.tv_desc);
        View retry = layout.findViewById(R.id.tv_reload);

        layout.setLayoutState(ExceptionLayout.State.LOADING);
        assertEquals(View.VISIBLE, layout.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals(View.GONE, desc.getVisibility());

        boolean[] reloaded = {false};
        // A one-element array lets the lambda record that it ran, since a lambda can only capture
        // effectively final locals.
        layout.setReloadOnclickListener(() -> reloaded[0] = true);
        layout.setLayoutState(ExceptionLayout.State.NO_NET);
        assertEquals(View.GONE, layout.findViewById(R.id.refresh_layout).getVisibility());
        assertEquals("No network connection", desc.getText().toString());
        retry.performClick();
        assertTrue(reloaded[0]);
    }
}
