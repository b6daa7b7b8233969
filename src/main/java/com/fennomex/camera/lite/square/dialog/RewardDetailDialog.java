/*
 * Full-screen dialog that shows one award as a banner image, a name, a description and an optional
 * confirm button. show binds the award, stores the callback, sets the button's visibility and then
 * shows the dialog. The banner starts with a placeholder icon and background colour, and
 * RewardBannerTarget replaces them when Glide finishes. A click on either button that passes the
 * debounce check dismisses the dialog, and confirm runs the callback first.
 */
package com.fennomex.camera.lite.square.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennomex.camera.common.dialog.DialogHelper;
import com.fennomex.camera.lite.square.R;
import com.fennomex.camera.lite.square.bean.Award;
import com.fennomex.camera.lite.utils.ClickUtils;

public class RewardDetailDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-private, like banner, so that RewardBannerTarget can reach them.
     */
    Context context;

    ImageView banner;

    private TextView titleView;

    private TextView descView;

    private View confirmButton;

    private OnClickCallback callback;

    /**
     * setContentView must run first because setupWindow also looks up and wires both buttons.
     */
    private RewardDetailDialog(Context context) {
        super(context, R.style.SquareMaterialDialog);
        setContentView(R.layout.square_reward_detail_dialog_layout);
        this.context = context;
        setupWindow();
        initViews();
    }

    @Override
    public void onClick(View v) {
        // A rejected click returns before dismiss. A confirm click with no callback still closes
        // the dialog.
        if (v.getId() == R.id.close_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
        } else if (v.getId() == R.id.confirm_btn) {
            if (!ClickUtils.isValidClick()) {
                return;
            }
            if (callback != null) {
                callback.onConfirm();
            }
        }
        DialogHelper.dismiss(this);
    }

    /**
     * A null award leaves the layout's default views. The callback may be null.
     */
    public static Dialog show(Context context, Award award, boolean showConfirm, OnClickCallback callback) {
        RewardDetailDialog dialog = new RewardDetailDialog(context);
        dialog.bindAward(award);
        dialog.setCallback(callback);
        dialog.setConfirmVisible(showConfirm);
        DialogHelper.show(dialog);

        return dialog;
    }

    private void initViews() {
        this.banner = findViewById(R.id.reward_banner);
        this.titleView = findViewById(R.id.reward_title);
        this.descView = findViewById(R.id.reward_desc);
    }

    /**
     * Besides setting up the window, this method wires the close and confirm buttons.
     * confirmButton is therefore non-null only after it runs, and setConfirmVisible depends on
     * that.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.square_moment_report_dialog_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setCanceledOnTouchOutside(false);
        setCancelable(true);
        findViewById(R.id.close_btn).setOnClickListener(this);
        this.confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
    }

    /**
     * A null award skips all binding. Otherwise the banner prefers the high-density URL over the
     * thumbnail, with the placeholder set before the load so that it shows while the request runs.
     */
    private void bindAward(Award award) {
        if (award == null) {
            return;
        }
        String coverImg = !TextUtils.isEmpty(award.highDensityUrl) ? award.highDensityUrl : award.thumbnailUrl;
        banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        banner.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        banner.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));
        Glide.with(context).load(coverImg).dontAnimate().into(new RewardBannerTarget(this));

        // An empty or null name hides the title. The description below follows the same rule.
        if (!TextUtils.isEmpty(award.name)) {
            titleView.setText(award.name);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(award.desc)) {
            descView.setText(award.desc);
            descView.setVisibility(View.VISIBLE);
        } else {
            descView.setVisibility(View.GONE);
        }
    }

    private void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private void setConfirmVisible(boolean visible) {
        confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnClickCallback {
        void onConfirm();
    }
}
