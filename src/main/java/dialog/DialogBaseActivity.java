package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import dialog.content.view.factory.ContentViewFactory;

/**
 * Base of the dialog-styled activities: reads the DialogData ("dialog_data" extra) and whether to
 * wrap the content in the dialog frame ("wrap_in_dialog", default true), then lets the subclass
 * build its content.
 */
public abstract class DialogBaseActivity extends Activity {
    public static final String EXTRA_DIALOG_DATA = "dialog_data";
    public static final String EXTRA_WRAP_IN_DIALOG = "wrap_in_dialog";

    protected DialogData mDialogData;
    protected boolean mWrapInDialog = true;
    protected View contentView;

    protected abstract void initContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object data = getIntent().getSerializableExtra(EXTRA_DIALOG_DATA);
        mDialogData = data instanceof DialogData ? (DialogData) data : new DialogData();
        mWrapInDialog = getIntent().getBooleanExtra(EXTRA_WRAP_IN_DIALOG, true);
        initContent();
    }

    /** Hook to adjust the content view before it is bound; does nothing by default. */
    protected void setupContentView(View view) {
    }

    /** Lets the content's button open the dialog's link and close the dialog. */
    protected void bindContentView(View view) {
        View button = view.findViewById(ContentViewFactory.ID_BUTTON);
        if (button != null) {
            button.setOnClickListener(new DismissClickListener(this));
        }
    }

    /** Opens the dialog's link, if any, and closes. */
    void performAction() {
        if (mDialogData.link != null && !mDialogData.link.isEmpty()) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDialogData.link)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        finish();
    }
}
