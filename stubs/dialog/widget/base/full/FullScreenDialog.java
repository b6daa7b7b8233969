// Stand-in for the maker's dialog library: a dialog without title or frame that fills the screen (FULL_STYLE) or spans its width with the content's height (HALF_FULL_STYLE).
package dialog.widget.base.full;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

public class FullScreenDialog extends Dialog {
    public enum FullDialogStyle {
        FULL_STYLE,
        HALF_FULL_STYLE
    }

    public FullScreenDialog(Context context, FullDialogStyle style) {
        super(context);
        int height = style == FullDialogStyle.FULL_STYLE ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
