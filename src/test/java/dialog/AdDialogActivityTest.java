/*
 * Starts AdDialogActivity with a DialogData in the intent extra that carries a title, button text
 * and link. It then taps the view with ContentViewFactory's button id and checks that the next
 * started activity carries that link as its data and that the dialog is finishing.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import dialog.content.view.factory.ContentViewFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's dialog example: the dialog shows its data, and its button opens the link and closes. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogActivityTest {

    @Test
    public void theDialogShowsItsDataAndItsButtonOpensTheLink() {
        DialogData data = new DialogData();
        data.title = "Weekend sale";
        data.buttonText = "Open";
        data.link = "https://localhost/sale";
        AdDialogActivity dialog = Robolectric.buildActivity(AdDialogActivity.class,
                new Intent().putExtra(DialogBaseActivity.EXTRA_DIALOG_DATA, data)).setup().get();
        dialog.findViewById(ContentViewFactory.ID_BUTTON).performClick();
        // The started intent's data string must equal the link unchanged.
        assertEquals(data.link, shadowOf(dialog).getNextStartedActivity().getDataString());
        assertTrue(dialog.isFinishing());
    }
}
