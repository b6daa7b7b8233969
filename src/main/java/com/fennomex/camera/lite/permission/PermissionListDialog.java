/*
 * Shows a full-screen dialog listing permission groups, requests them, and keeps each row and the
 * bottom button in step with what has been granted. On show it registers for EventBus events, logs
 * the display and requests every listed permission together. onPermissionsUpdated then rebinds all
 * rows, sets the button and starts the staggered fade-in. Tapping a row requests only that item;
 * the button either requests everything again or, once every required item is granted, dismisses.
 * An EventBus event with code 4 rebinds the rows and dismisses as soon as all required items are
 * granted.
 */
package com.fennomex.camera.lite.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennomex.camera.lite.utils.DrawableUtils;
import com.fennomex.camera.lite.utils.EventBus;
import com.fennomex.camera.lite.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.hercules.prm.PermissionState;
import org.hercules.prm.PermissionStateChecker;

import dialog.widget.base.full.FullScreenDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionListDialog extends FullScreenDialog implements View.OnClickListener, EventBus.IEventReceiver {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_sub)
    TextView tv_title_sub;
    @BindView(R.id.layout_permission_list)
    LinearLayout layout_permission_list;
    @BindView(R.id.permission_list_dialog_container)
    LinearLayout rootView;
    @BindView(R.id.tv_done_btn)
    TextView tv_done_btn;

    private DialogInterface.OnClickListener onClickListener;
    Activity activity;

    /**
     * Rows are added in this order; updateDoneButton rechecks this same list.
     */
    private List<PermissionItem> permissionList;
    /**
     * Maps each item to its inflated row so rows can be rebound in place; items that are equal by
     * equals share one entry, so only the last such row is reached on rebinding.
     */
    private Map<PermissionItem, View> itemViews;
    private String message;
    /**
     * Written by updateDoneButton; onClick reads it to choose between dismissing and requesting
     * again.
     */
    private boolean allGranted = false;

    /**
     * The list parameter is named message, and message1 becomes the label string sent with every
     * statistics event.
     */
    public PermissionListDialog(Activity activity, List<PermissionItem> message, FullScreenDialog.FullDialogStyle style, String message1) {
        super(activity, style);
        this.activity = activity;
        this.permissionList = message;
        this.message = message1;
    }

    private void hideContent() {
        tv_title.setVisibility(View.INVISIBLE);
        tv_title_sub.setVisibility(View.INVISIBLE);
        layout_permission_list.setVisibility(View.INVISIBLE);
        tv_done_btn.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the layout first, so repeated calls never duplicate rows. The root and button
     * backgrounds must be GradientDrawables, or the casts throw.
     */
    private void populateList() {
        layout_permission_list.removeAllViews();
        Resources resources = getContext().getResources();
        ((GradientDrawable) rootView.getBackground()).setColor(resources.getColor(R.color.white));
        ((GradientDrawable) tv_done_btn.getBackground()).setColor(resources.getColor(R.color.permission_color_common));

        itemViews = new HashMap<>();
        for (PermissionItem item : permissionList) {
            View view = getLayoutInflater().inflate(R.layout.permission_list_item, null);
            itemViews.put(item, view);
            bindItem(item, view);
            layout_permission_list.addView(view);
        }

        // The button state is computed before display, though hideContent then hides it with the
        // rest.
        updateDoneButton();
    }

    /**
     * Requests all listed items at once; PermissionRequestCallback receives the result.
     */
    private void requestPermissions() {
        PermissionRequester.request(message, activity, permissionList, new PermissionRequestCallback(this));
    }

    /**
     * Fades the title, subtitle, list and button in one after another: each lasts 300 ms and
     * starts 150 ms after the previous one, so the button begins at 450 ms and the sequence ends
     * at 750 ms. clearAnimation first stops any earlier run on the same view.
     */
    private void animateIn() {
        Animation animation;
        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new TitleAnimationListener(this));
        tv_title.clearAnimation();
        tv_title.startAnimation(animation);

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(150);
        animation.setDuration(300);
        animation.setAnimationListener(new SubtitleAnimationListener(this));
        tv_title_sub.clearAnimation();
        tv_title_sub.startAnimation(animation);

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(300);
        animation.setDuration(300);
        animation.setAnimationListener(new TextEditorWatcher(this));
        layout_permission_list.clearAnimation();
        layout_permission_list.startAnimation(animation);

        animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(450);
        animation.setDuration(300);
        animation.setAnimationListener(new GlobalLayoutListener(this));
        tv_done_btn.clearAnimation();
        tv_done_btn.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering here stops later code-4 events from reaching refreshItems.
        EventBus.unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A row tap requests only that row's permissions, with the row view passed to
        // UiDelayCallback; only the item's first permission is used for statistics.
        if (id == R.id.permission_item_view) {
            final PermissionItem item = (PermissionItem) v.getTag();
            PermissionRequester.request(message, activity, item, new UiDelayCallback(this, item, v));
            trackPermissionClick(item.permissions[0]);
        } else {
            if (allGranted) {
                PermissionStatistics.getInstance().logClick("access_permission_done", message);
                this.dismiss();
            } else {
                PermissionStatistics.getInstance().logClick("access_permission_start", message);
                requestPermissions();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_list_dialog);
        ButterKnife.bind(this);
        populateList();
        // Content starts invisible; its fade-in starts only in onPermissionsUpdated.
        hideContent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onClickListener != null) {
            onClickListener = null;
        }
    }

    @Subscribe
    public void onEventMainThread(EventBus.EventCenter eventCenter) {
        if (eventCenter != null) {
            // Code 4 triggers a recheck of every row, which may dismiss the dialog.
            if (eventCenter.getCode() == 4) {
                refreshItems(null);
            }
        }
    }

    @Override
    public void show() {
        // The dialog is not shown when the activity is finishing or destroyed. In that case it is
        // neither registered nor requesting.
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        // isDestroyed exists only from API 17, so older releases rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        super.show();
        PermissionStatistics.getInstance().logShow("access_permission", message);
        // Registration and the request both follow super.show, so neither happens when a guard
        // above returns early.
        EventBus.register(this);
        requestPermissions();

    }

    final void onPermissionsUpdated(String[] permissions) {

        // A result arriving after the dialog has closed leaves its views untouched.
        if (!isShowing()) {
            return;
        }

        for (Map.Entry<PermissionItem, View> entry : itemViews.entrySet()) {
            bindItem(entry.getKey(), entry.getValue());
        }

        updateDoneButton();
        animateIn();

        ToastUtils.show(getContext(), R.string.permission_dialog_tip);
    }

    /**
     * Reads the item's current state every time, so it serves both first binding and rebinding.
     * The local tv_title and tv_title_sub are the row's own views, not the dialog's header fields
     * with the same names.
     */
    final void bindItem(PermissionItem item, View view) {
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        ImageView iv_icon_status = (ImageView) view.findViewById(R.id.iv_icon_status);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title_sub = (TextView) view.findViewById(R.id.tv_title_sub);
        View view_item_bg = view.findViewById(R.id.permission_item_view);

        PermissionState status = PermissionStateChecker.getInstance(getContext()).checkPermissions(item.permissions);
        tv_title.setText(item.titleRes);
        tv_title_sub.setText(item.subtitleRes);

        // Granted rows use the plain icon and the item's granted colours; other rows use an icon
        // tinted with titleColor, a different status image and buttonColor as the background.
        if (PermissionState.FLAG_PERMISSIOIN_ACCEPT == status) {
            iv_icon.setImageResource(item.iconRes);
            iv_icon_status.setImageResource(R.drawable.gallery_choose_part);
            tv_title.setTextColor(item.titleTextColor);
            tv_title_sub.setTextColor(item.subtitleTextColor);
            ((GradientDrawable) view_item_bg.getBackground()).setColor(item.iconBgColor);
        } else {
            iv_icon.setImageBitmap(DrawableUtils.tintedBitmap(getContext(), item.iconRes, item.titleColor));
            iv_icon_status.setImageResource(R.drawable.gallery_arrow_black);
            tv_title.setTextColor(item.titleColor);
            tv_title_sub.setTextColor(item.subtitleColor);
            ((GradientDrawable) view_item_bg.getBackground()).setColor(item.buttonColor);
        }
        // The tag lets onClick recover the item from the clicked view.
        view_item_bg.setTag(item);
        view_item_bg.setOnClickListener(this);
    }

    /**
     * allGranted ends true only when every required item is accepted; items not required never
     * block it, and an empty list gives true. Example: required camera granted and optional
     * location denied gives true, so the button reads done and the next tap dismisses.
     */
    final void updateDoneButton() {
        allGranted = true;
        for (PermissionItem item : permissionList) {
            PermissionState status = PermissionStateChecker.getInstance(getContext()).checkPermissions(item.permissions);
            if (item.required && PermissionState.FLAG_PERMISSIOIN_ACCEPT != status) {
                allGranted = false;
            }
        }

        // The listener is attached here, so the button does nothing until this has run once.
        tv_done_btn.setOnClickListener(this);

        Resources res = getContext().getResources();
        if (allGranted) {
            ((GradientDrawable) tv_done_btn.getBackground()).setColor(res.getColor(R.color.permission_color_done_btn));
            tv_done_btn.setText(R.string.done);
        } else {
            ((GradientDrawable) tv_done_btn.getBackground()).setColor(res.getColor(R.color.colorPrimary));
            tv_done_btn.setText(R.string.start);
        }
    }

    private void refreshItems(String[] permissions) {
        // This local shadows the field: when the dialog dismisses, the field keeps its old value;
        // otherwise updateDoneButton recomputes it.
        boolean allGranted = true;
        for (Map.Entry<PermissionItem, View> entry : itemViews.entrySet()) {
            PermissionItem item = entry.getKey();
            if (item.required) {
                PermissionState permissionStatus = PermissionStateChecker.getInstance(getContext()).checkPermissions(item.permissions);
                if (PermissionState.FLAG_PERMISSIOIN_ACCEPT != permissionStatus) {
                    allGranted = false;
                }
            }
            bindItem(item, entry.getValue());
        }

        // With every required item granted, the dialog closes without waiting for a tap on done.
        if (allGranted) {
            dismiss();
        } else {
            updateDoneButton();
        }
    }

    private void trackPermissionClick(String permission) {
        // page label, matched against the dialog's label
        String pageName = "";
        // String.valueOf turns a null label into the text null, so the switch does not throw and
        // falls to default; any unmatched label leaves pageName empty.
        switch (String.valueOf(message)) {
            case "home_page":
                pageName = "access_home";
                break;
            case "gallery":
                pageName = "access_gallery";
                break;
            case "camera":
                pageName = "access_camera";
                break;
            case "watermark":
                pageName = "access_location";
                break;
            default:
                break;
        }

        // Example: label watermark with ACCESS_FINE_LOCATION logs permission_location_btn with
        // access_location; a permission not listed here logs nothing.
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                PermissionStatistics.getInstance().logClick("permission_storage_btn", pageName);
                break;
            case Manifest.permission.READ_PHONE_STATE:
                PermissionStatistics.getInstance().logClick("permission_state_btn", pageName);
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                PermissionStatistics.getInstance().logClick("permission_location_btn", pageName);
                break;
            case Manifest.permission.CAMERA:
                PermissionStatistics.getInstance().logClick("permission_camera_btn", pageName);
                break;
            default:
                break;
        }
    }

}
