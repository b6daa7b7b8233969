/*
 * Opens several screens and views that read resources as colours or dimensions and checks what
 * they show, then checks the feedback mail's contents. Each test drives the view under test on a
 * plain host activity, drains the main looper so posted work runs, and then asserts on drawables,
 * sizes or intents.
 */
package com.fennomex.camera.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.activites.SettingActivity;
import com.fennomex.camera.lite.collage.ClassicBackgroundChangeList;
import com.fennomex.camera.lite.home.view.HomeActivityItemView;
import com.fennomex.camera.lite.home.view.HomeSquareActivityView;
import com.fennomex.camera.lite.notification.ToolsNotification;
import com.fennomex.camera.lite.services.AceImageScanService;
import com.fennomex.camera.lite.sticker.BitmapSticker;
import com.fennomex.camera.lite.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** Screens that read a resource as a colour or a size open, and the feedback mail carries its data. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTypeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own newly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void collageBackgroundListShowsEighteenColoursAndReportsTheClickedOne() {
        ClassicBackgroundChangeList list = new ClassicBackgroundChangeList(activity, null);
        Set<Integer> colours = new HashSet<>();
        // Swatch ids run from 1 to 18 and are looked up by name. Each swatch must hold a gradient
        // drawable, whose default colour is collected.
        for (int i = 1; i <= 18; i++) {
            ImageView swatch = list.findViewById(activity.getResources().getIdentifier("collage_background_" + i, "id", activity.getPackageName()));
            colours.add(((GradientDrawable) swatch.getDrawable()).getColor().getDefaultColor());
        }
        // Eighteen entries in the set means no two swatches share a colour.
        assertEquals(18, colours.size());
        int[] picked = {0};
        list.setListener(new ClassicBackgroundChangeList.Listener() {
            public void onDone() {}
            // The listener receives a colour resource id, not a colour value, which is why the
            // check below resolves it with getColor.
            public void onColorSelected(int colorId) { picked[0] = colorId; }
        });
        list.findViewById(R.id.collage_background_4).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debounce end
        ImageView swatch = list.findViewById(R.id.collage_background_4);
        assertEquals(((GradientDrawable) swatch.getDrawable()).getColor().getDefaultColor(), activity.getColor(picked[0]));
    }

    @Test
    public void feedHomeActivityCardsOpen() {
        HomeSquareActivityView cards = new HomeSquareActivityView(activity, null);
        activity.setContentView(cards);
        cards.showDefaultCards();
        shadowOf(Looper.getMainLooper()).idle();
        // Only asserts that at least one card view lies somewhere in the tree once posted work has
        // run.
        assertTrue(find(cards, HomeActivityItemView.class) != null);
    }

    @Test
    public void toolsNotificationShows() {
        AceImageScanService service = Robolectric.buildService(AceImageScanService.class).create().get();
        new ToolsNotification(service).showNotification(service);
        // Inflates the last foreground notification's remote views into a throwaway parent to read
        // the bar's background. A background that is not a plain colour drawable fails the cast.
        View bar = shadowOf(service).getLastForegroundNotification().contentView.apply(service, new FrameLayout(service));
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
    }

    @Test
    public void cutOutStickerIsPlacedAtTheCutOutSize() {
        StickerView canvas = new StickerView(activity, null);
        activity.setContentView(canvas);
        shadowOf(Looper.getMainLooper()).idle();
        BitmapSticker sticker = new BitmapSticker(activity, null, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        sticker.setType(1);
        canvas.addSticker(sticker);
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker's scale times its 100 px width must match the dimension within half a pixel.
        // A 150 px dimension, for example, needs a scale of 1.5.
        assertEquals(activity.getResources().getDimension(R.dimen.cutout_sticker_size), sticker.getScale() * 100, 0.5f);
    }

    @Test
    public void feedbackMailHoldsTheVersionAndDevice() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.preference_feedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        // The mail must go to the fixed feedback address and carry the app's version in its
        // subject.
        assertEquals("mailto:feedback@policy.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.6.8.1004"));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message, so a failed check shows the mail text.
        assertTrue(body, body.contains("Android version: " + Build.VERSION.SDK_INT) && body.contains(Build.MODEL));
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, or
     * null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
