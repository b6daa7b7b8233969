package dialog;

import android.view.View;

/**
 * A tap outside the dialog's content closes the dialog.
 */
class RootClickListener implements View.OnClickListener {
    final DialogBaseActivity activity;

    RootClickListener(DialogBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
