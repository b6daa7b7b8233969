/*
 * An alert dialog whose message and two buttons take string resource ids, each resolved through
 * the dialog's context when its setter is called.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** A yes/no dialog whose texts are resources. */
public class TipsDialog extends AlertDialog {
    public TipsDialog(Context context) {
        super(context);
    }

    public void setMessage(int resId) {
        // Delegates to the text overload, so a missing resource id throws at this call.
        setMessage(getContext().getString(resId));
    }

    public void setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(resId), listener);
    }

    public void setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, getContext().getString(resId), listener);
    }
}
