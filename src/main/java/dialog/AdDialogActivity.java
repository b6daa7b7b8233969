/*
 * Builds the dialog's content view from mDialogData through ContentViewFactory, then either nests
 * it in the dialog_root container of lua_activity_dialog or uses it as the whole window content,
 * depending on mWrapInDialog. Creation and destruction are reported to ActivityTracker, and
 * finishing plays the dialog_top_out exit animation.
 */
package dialog;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.vision.lib.R;
import com.vision.lib.tracker.ActivityTracker;

import dialog.content.view.factory.ContentViewFactory;

/**
 * 显示对话框的Activity，内部显示的view由：{@link ContentViewFactory#createContentView} 返回.
 */
public class AdDialogActivity extends DialogBaseActivity {

    @Override
    protected final void initContent() {
        // The view goes through setupContentView and bindContentView before it is attached, so
        // both inherited hooks see it before it joins the window.
        contentView = ContentViewFactory.createContentView(this, mDialogData);
        setupContentView(contentView);
        bindContentView(contentView);
        if (mWrapInDialog) {
            // The layout has to be set before findViewById, or dialog_root cannot be found to add
            // the content to.
            setContentView(R.layout.lua_activity_dialog);
            LinearLayout dialogRoot = (LinearLayout) this.findViewById(R.id.dialog_root);
            dialogRoot.addView(contentView);
            // The content view and the surrounding root each get their own listener, both built
            // with this activity.
            contentView.setOnClickListener(new DismissClickListener(this));
            dialogRoot.setOnClickListener(new RootClickListener(this));
        } else {
            setContentView(contentView);
        }
        // The attributes object gets the screen's full pixel width and height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.height = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this transition replaces the default one; 0 means no enter
        // animation for the activity underneath.
        overridePendingTransition(0, R.anim.dialog_top_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked by the runtime class, so each subclass is reported under its own class;
        // onDestroyed below is its pair.
        ActivityTracker.onCreated(getClass());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.onDestroyed(getClass());
    }
}
