/*
 * Shows a promotion as a dialog with an image, optional text, an optional action button and an
 * optional ad badge. showIfNeeded checks eligibility on a background thread through shouldShow. On
 * the UI thread it then builds the dialog, binds the promotion from PromotionProp, shows it and
 * marks it shown. Tapping the button or the image runs the promotion's action and logs a click
 * before dismissing, and showing the dialog logs an impression. The promotion stays in a field
 * from bindPromotion until dismiss clears it.
 */
package com.fennomex.camera.lite.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.bumptech.glide.Glide;
import com.fennomex.camera.common.dialog.DialogUtils;
import com.fennomex.camera.lite.ad.widget.PlaceholderDrawable;
import com.fennomex.camera.lite.credit.CreditManager;
import com.fennomex.camera.lite.globalprop.PromotionProp;
import com.fennomex.camera.lite.stats.StatsLogger;
import com.fennomex.camera.lite.utils.AppUtils;

import lib.dialog.widget.base.BaseFullDialog;
import lib.promotion.core.data.model.entity.Promotion;
import lib.promotion.core.data.model.entity.TestModeUtil;

import org.uma.utils.ScreenUtils;

public class HomePromotionDialog extends BaseFullDialog {
    @BindView(R.id.action_button)
    TextView mActionBut;
    @BindView(R.id.iv)
    ImageView mImageView;
    @BindView(R.id.tv_content)
    TextView mContentTxt;
    @BindView(R.id.tv_ad_icon)
    TextView mAdIcon;

    private Promotion promotion;

    /**
     * Private, so instances come only from showIfNeeded. Binding must follow setContentView
     * because ButterKnife looks the annotated views up in the content that was just set.
     */
    private HomePromotionDialog(Context context) {
        super(context, FullDialogStyle.HALF_FULL_STYLE);
        setContentView(R.layout.dialog_home_promotion_layout);
        ButterKnife.bind(this);
    }

    public static void showIfNeeded(@NonNull Activity activity) {
        final PromotionProp helper = new PromotionProp();
        // shouldShow runs off the main thread. The continuation runs on the UI thread executor
        // because it creates and shows a dialog.
        Task.callInBackground(() -> HomePromotionDialog.shouldShow(activity, helper))
                .onSuccess(task -> {
                    if (task != null && task.getResult()) {
                        Promotion info = helper.getPromotion();
                        HomePromotionDialog dialog = new HomePromotionDialog(activity);
                        // Bound before showing, so reportShown, which show calls, already sees the
                        // promotion name.
                        dialog.bindPromotion(info);
                        DialogUtils.show(dialog);
                        // Marked shown only after the dialog has been passed to DialogUtils.show.
                        helper.markShown(info);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns false for VIP or subscribed users and when no promotion is available. Otherwise,
     * because && binds tighter than ||, test mode shows the dialog on any activity. Outside test
     * mode the activity's class name must equal a non-empty home activity name.
     */
    private static boolean shouldShow(Activity activity, PromotionProp helper) {
        if (CreditManager.isVip() || CreditManager.isSubscribed()) {
            return false;
        }

        System.currentTimeMillis();
        Promotion info = helper.getPromotion();
        if (info == null) {
            return false;
        }
        String appName = AppUtils.getHomeActivityName();
        String currentActivityName = activity.getClass().getName();
        return TestModeUtil.Companion.isTestMode()
                || !TextUtils.isEmpty(appName)
                && TextUtils.equals(currentActivityName, appName);
    }

    /**
     * Clears the promotion after the dialog is dismissed, so later click or show logging falls
     * back to an empty name.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.promotion = null;
    }

    /**
     * The button and the image share this handler, so a promotion without button text can still be
     * triggered through its image.
     */
    @OnClick({R.id.action_button, R.id.iv})
    void onActionButClick() {
        if (promotion != null) {
            promotion.performAction(getContext(), "home_promotion_dialog");
        }
        StatsLogger.logClick("operation_entrance", "dialog", "home",
                promotion == null ? "" : promotion.getName());
        // Dismissing comes last because dismiss() nulls the promotion, which the action and the
        // log above both read.
        DialogUtils.dismiss(this);
    }

    @OnClick(R.id.close_btn)
    void onCloseButClick() {
        DialogUtils.dismiss(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Width is the screen width minus 16 dp on each side: if 16 dp is 48 px, a 1080 px screen
        // gives 984. Setting it in onStart applies it each time the dialog starts.
        Window window = getWindow();
        if (window != null) {
            Point size = ScreenUtils.getScreenSize(getContext());
            int contentWidth = size.x;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            int padding = ScreenUtils.dpToPx(getContext(), 16);
            layoutParams.width = contentWidth - padding * 2;
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
        reportShown();
    }

    private void reportShown() {
        StatsLogger.logShow("operation_entrance", "dialog", "home",
                promotion == null ? "" : promotion.getName());
    }

    private void bindPromotion(@NonNull Promotion promotion) {
        this.promotion = promotion;
        // 图片
        PlaceholderDrawable holder = new PlaceholderDrawable(getContext());
        // One placeholder drawable covers both the loading and the failed image load.
        Glide.with(getContext())
                .load(promotion.getImageUrl())
                .placeholder(holder)
                .error(holder)
                .into(mImageView);

        // 介绍内容
        String content = promotion.getContent();
        // An empty description removes the text view from the layout rather than leaving a blank
        // gap; an empty button label does the same for the button.
        if (!TextUtils.isEmpty(content)) {
            mContentTxt.setText(content);
        } else {
            mContentTxt.setVisibility(View.GONE);
        }
        // 按钮
        String actionText = promotion.getButtonText();
        if (!TextUtils.isEmpty(actionText)) {
            mActionBut.setText(actionText);
        } else {
            mActionBut.setVisibility(View.GONE);
        }
        // 是否显示AD标识
        if (promotion.getType() == 2) {
            mAdIcon.setVisibility(View.VISIBLE);
        } else {
            mAdIcon.setVisibility(View.GONE);
        }
    }
}
