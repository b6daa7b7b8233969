package dialog;

import android.view.View;

/**
 * A tap on the dialog's content: performs its action (opens the link) and closes the dialog.
 */
class DismissClickListener implements View.OnClickListener {
    final DialogBaseActivity activity;

    DismissClickListener(DialogBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performAction();
    }
}
