/*
 * Bottom bar with three function entries (edit, cutout and camera), each modelled as a
 * FunctionItem whose title and info come from HomeFunctions by a numeric id. The constructor
 * inflates the layout, builds the items and then wires the views. initItems must run before
 * initViews, because initViews reads each item's icon. A click on an entry hands its item to the
 * registered IClickFunctionListener. Two style methods switch the bar between a 56 dp compact
 * height and an 84 dp expanded height, with matching text size and padding.
 */
package com.fennomex.camera.lite.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;
import com.fennomex.camera.lite.graffiti.util.DisplayUtils;
import com.fennomex.camera.lite.home.function.HomeFunctions;

import org.uma.utils.DensityUtils;

public class HomeFunctionView extends LinearLayout implements View.OnClickListener {
    private IClickFunctionListener listener;
    private TextView editTextView, cameraTextView;
    private View cutoutView;
    private int iconSize;
    private FunctionItem editItem, cutoutItem, cameraItem;

    public HomeFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_bottom_function_view, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);

        // 36 dp converted to pixels; the same value is used for both the width and the height of
        // each top icon.
        iconSize = DisplayUtils.dpToPx(getContext(), 36f);
        initItems();
        initViews();
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the drawable is first sized to
     * a square and then placed above the text.
     */
    private void setCompoundIcon(TextView textView, int resId, int size) {
        Drawable drawable = getContext().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, size, size);
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Only the ids are fixed here; the title resource and info for each are looked up from
     * HomeFunctions.
     */
    private void initItems() {
        editItem = new FunctionItem();
        editItem.id = 105;
        editItem.titleRes = HomeFunctions.getTitleRes(editItem.id);
        editItem.info = HomeFunctions.getItemInfo(editItem.id);

        cutoutItem = new FunctionItem();
        cutoutItem.id = 108;
        cutoutItem.titleRes = HomeFunctions.getTitleRes(cutoutItem.id);
        cutoutItem.info = HomeFunctions.getItemInfo(cutoutItem.id);

        cameraItem = new FunctionItem();
        cameraItem.id = 106;
        cameraItem.titleRes = HomeFunctions.getTitleRes(cameraItem.id);
        cameraItem.info = HomeFunctions.getItemInfo(cameraItem.id);
    }

    private void initViews() {
        editTextView = findViewById(R.id.bottom_function_edit_tv);
        // The cutout entry is a plain view with no text, so it gets no compound icon.
        cutoutView = findViewById(R.id.bottom_function_cutout_iv);
        cameraTextView = findViewById(R.id.bottom_function_camera_tv);

        setCompoundIcon(editTextView, editItem.info.iconRes, iconSize);
        setCompoundIcon(cameraTextView, cameraItem.info.iconRes, iconSize);

        editTextView.setOnClickListener(this);
        cutoutView.setOnClickListener(this);
        cameraTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks made before a listener is set are ignored.
        switch (v.getId()) {
            case R.id.bottom_function_edit_tv:
                if (listener != null) listener.onFunctionClick(editItem);
                break;
            case R.id.bottom_function_cutout_iv:
                if (listener != null) listener.onFunctionClick(cutoutItem);
                break;
            case R.id.bottom_function_camera_tv:
                if (listener != null) listener.onFunctionClick(cameraItem);
                break;
        }
    }

    public void setClickFunctionListener(IClickFunctionListener listener) {
        this.listener = listener;
    }

    public void applyCompactStyle() {
        // Lets children draw beyond the bar's bounds while it is at the 56 dp height.
        setClipChildren(false);
        // Edits the current layout params object directly; the constructor has already set params,
        // so it is not null here.
        getLayoutParams().height = DensityUtils.dp2px(getContext(), 56);
        editTextView.setTextSize(10);
        editTextView.setCompoundDrawablePadding(0);
        editTextView.setTextColor(Color.BLACK);
        cameraTextView.setTextSize(10);
        cameraTextView.setCompoundDrawablePadding(0);
        cameraTextView.setTextColor(Color.BLACK);
    }


    public void applyExpandedStyle() {
        // Restores clipping and reapplies the layout params, so the 84 dp height takes effect.
        setClipChildren(true);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(getContext(), 84);
        setLayoutParams(layoutParams);
        editTextView.setTextSize(12);
        editTextView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 2));
        editTextView.setTextColor(getResources().getColor(com.dalrezo.message.R.drawable.mes_center_ic_toolbar_delete_all));
        cameraTextView.setTextSize(12);
        cameraTextView.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 2));
        cameraTextView.setTextColor(getResources().getColor(com.dalrezo.message.R.drawable.mes_center_ic_toolbar_delete_all));
    }

    /**
     * Implemented by the host to react to a tapped entry; the item passed is never null.
     */
    public interface IClickFunctionListener {
        void onFunctionClick(@NonNull FunctionItem item);
    }
}
