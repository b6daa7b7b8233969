// Stand-in for the maker's dialog library loading dialog under its second package.
package design.ui.widget.dialog;

import android.content.Context;

public class LoadingDialog extends common.widget.dialog.loading.LoadingDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
