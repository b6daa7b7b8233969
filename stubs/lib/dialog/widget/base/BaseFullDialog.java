// Stand-in for the maker's dialog library base under its second name (see FullScreenDialog).
package lib.dialog.widget.base;

import android.content.Context;

public class BaseFullDialog extends dialog.widget.base.full.FullScreenDialog {
    public BaseFullDialog(Context context, FullDialogStyle style) {
        super(context, style);
    }
}
