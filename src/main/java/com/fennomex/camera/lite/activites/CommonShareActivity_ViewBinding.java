/*
 * Filled once in the constructor on the UI thread and cleared by unbind. Views that carry a click
 * handler are also kept in this class's own fields, so unbind can still reach them after the
 * target's fields are nulled. The return icon and the edit button are held only here.
 */
package com.fennomex.camera.lite.activites;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.widget.FlowTagLayout;

/**
 * Binds the CommonShareActivity views and its four click handlers, as its @BindView and @OnClick
 * annotations name them.
 */
public class CommonShareActivity_ViewBinding implements Unbinder {
    private CommonShareActivity target;

    private View shareButtonView;

    private View previewButtonView;

    private View returnIconView;

    private View editButtonView;

    /**
     * Every lookup goes through the findRequired helpers in Utils, which throw
     * IllegalStateException when the id is absent from source; the quoted description names the
     * field and method in that message. The AsType variants also check the view's class.
     */
    @UiThread
    public CommonShareActivity_ViewBinding(final CommonShareActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a click handler, before it is stored in the matching
        // field.
        View view;
        target.mShareADView = Utils.findRequiredViewAsType(source, R.id.share_ad_view, "field 'mShareADView'", FrameLayout.class);
        target.mShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_app_recycler_view, "field 'mShareRecyclerView'", RecyclerView.class);
        target.mShareGuideTextView = Utils.findRequiredViewAsType(source, R.id.share_guide_text, "field 'mShareGuideTextView'", TextView.class);
        target.mShareCoinsLayout = Utils.findRequiredView(source, R.id.rl_coins_tip, "field 'mShareCoinsLayout'");
        target.mShareCoinsTip = Utils.findRequiredViewAsType(source, R.id.tv_coins_tip, "field 'mShareCoinsTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_button, "field 'mShareButton' and method 'onShare'");
        target.mShareButton = view;
        shareButtonView = view;
        // Each handler is a DebouncingOnClickListener, so rapid repeat taps are filtered. Share
        // calls onShare without the view, while the other three handlers pass the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag_layout, "field 'mFlowTagLayout'", FlowTagLayout.class);
        target.mSavedIconView = Utils.findRequiredView(source, R.id.saved_icon, "field 'mSavedIconView'");
        target.mSavedTipTextView = Utils.findRequiredView(source, R.id.saved_tip_text, "field 'mSavedTipTextView'");
        view = Utils.findRequiredView(source, R.id.preview_button, "field 'mPreviewButton' and method 'goPreView'");
        target.mPreviewButton = view;
        previewButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goPreView(p0);
            }
        });
        target.mPreviewImageView = Utils.findRequiredViewAsType(source, R.id.complete_img_preview, "field 'mPreviewImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.return_icon, "method 'goBack'");
        returnIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
        // Bound only for its click; no target field holds this view.
        view = Utils.findRequiredView(source, R.id.edit_btn, "method 'goHome'");
        editButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHome(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Taken into a local so the target's fields can still be cleared after this.target is set
        // to null.
        CommonShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShareADView = null;
        target.mShareRecyclerView = null;
        target.mShareGuideTextView = null;
        target.mShareCoinsLayout = null;
        target.mShareCoinsTip = null;
        target.mShareButton = null;
        target.mFlowTagLayout = null;
        target.mSavedIconView = null;
        target.mSavedTipTextView = null;
        target.mPreviewButton = null;
        target.mPreviewImageView = null;

        // Each anonymous listener holds the target, so removing them stops these views from
        // keeping the activity reachable.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
        previewButtonView.setOnClickListener(null);
        previewButtonView = null;
        returnIconView.setOnClickListener(null);
        returnIconView = null;
        editButtonView.setOnClickListener(null);
        editButtonView = null;
    }
}
