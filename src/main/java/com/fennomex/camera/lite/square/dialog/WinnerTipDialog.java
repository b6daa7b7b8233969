/*
 * Shows a full-screen, centred dialog with an award's banner image, a fixed title, a description
 * built from the award name, and a confirm button labelled with the contact text. Callers go
 * through the static show method. It builds the dialog (the constructor sets the content view,
 * sets up the window and finds the views, in that order), binds the award, stores the callback and
 * displays the dialog through DialogHelper. An accepted tap on either button closes the dialog,
 * but only the confirm button calls back. A tap that ClickUtils rejects neither calls back nor
 * closes.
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

public class WinnerTipDialog extends Dialog implements View.OnClickListener {
    private TextView title;
    private TextView description;
    private TextView confirmButton;
    Context context;
    ImageView banner;
    private OnClickCallback callback;

    /**
     * setContentView must run before initViews, or findViewById would find none of the layout's
     * views.
     */
    private WinnerTipDialog(Context context) {
        super(context, R.style.SquareMaterialDialog);
        setContentView(R.layout.square_winner_tip_dialog_layout);
        this.context = context;
        configureWindow();
        initViews();
    }

    @Override
    public void onClick(View v) {
        // A tap that ClickUtils.canClick rejects returns early, so the dialog stays open and the
        // callback is not invoked.
        if (v.getId() == R.id.close_btn) {
            if (!ClickUtils.canClick()) {
                return;
            }
        } else if (v.getId() == R.id.confirm_btn) {
            if (!ClickUtils.canClick()) {
                return;
            }
            // The callback may be null when show was given null; confirming then just closes the
            // dialog.
            if (callback != null) {
                callback.onConfirm();
            }
        }
        // This is reached by an accepted close or confirm tap, and by any other view that uses
        // this listener.
        DialogHelper.dismiss(this);
    }

    public interface OnClickCallback {
        void onConfirm();
    }

    /**
     * This overrides Dialog.setTitle so the text goes to the layout's title view. Null or empty
     * text hides that view rather than leaving a blank gap.
     */
    @Override
    public void setTitle(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * The award and callback are bound before the dialog is shown, so its content is in place when
     * it first appears.
     */
    public static WinnerTipDialog show(Context context, Award award, OnClickCallback callback) {
        WinnerTipDialog dialog = new WinnerTipDialog(context);
        dialog.bindAward(award);
        dialog.setCallback(callback);
        DialogHelper.show(dialog);

        return dialog;
    }

    private void initViews() {
        banner = findViewById(R.id.winner_banner);
        title = (TextView) findViewById(R.id.winner_title);
        description = findViewById(R.id.winner_desc);
        confirmButton = findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
    }

    /**
     * The window fills its parent in both directions. Touching outside does not cancel it, but
     * setCancelable(true) still lets the back key close it.
     */
    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.square_moment_report_dialog_style);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setDescription(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            description.setText(text);
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
    }

    /**
     * A null award leaves the layout's default banner, title, description and button text
     * untouched.
     */
    private void bindAward(Award award) {
        if (award == null) {
            return;
        }
        // The high-density URL is preferred; the thumbnail URL is used when it is null or empty.
        loadBanner(!TextUtils.isEmpty(award.highDensityUrl) ? award.highDensityUrl : award.thumbnailUrl);
        setTitle(context.getResources().getString(R.string.suqare_winner_registration_dialog_title));
        // Without an award name, setDescription is never called, so the description keeps its
        // layout state instead of being hidden.
        if (!TextUtils.isEmpty(award.name)) {
            setDescription(
                    String.format(
                            context.getResources()
                                    .getString(R.string.suqare_winner_registration_dialog_desc), award.name));
        }
        setConfirmText(context.getResources().getString(R.string.contact_us));
    }

    /**
     * The placeholder icon and background are shown first. Glide then delivers the image to an
     * AwardBannerTarget built with this dialog.
     */
    public void loadBanner(String coverUrl) {
        banner.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        banner.setImageDrawable(context.getResources().getDrawable(R.drawable.a_logo_app_placeholder_icon_cut_detail));
        banner.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));
        Glide.with(context)
                .load(coverUrl)
                .dontAnimate()
                .into(new AwardBannerTarget(this));
    }

    public void setConfirmText(CharSequence charSequence) {
        confirmButton.setText(charSequence);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }
}
