/*
 * Shows a small floating menu of replace, mirror, flip and filter buttons centred over a chosen
 * view, and reports the picked action to a CollageMenuListener. The constructor inflates and
 * measures the menu once. show then stores the anchor and item position and places the window.
 * onClick passes that stored position to the listener, or the anchor for filter, and then closes
 * the menu. setListener must be called before the buttons are used, or taps do nothing.
 */
package com.fennomex.camera.lite.collage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class CollageMenuWindow extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private View anchorView;
    private View menuView;
    private int position;
    private int menuWidth;
    private int menuHeight;

    private CollageMenuListener listener = null;

    public CollageMenuWindow(Context context) {
        super();
        anchorView = null;
        position = -1;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //        设置菜单的宽和高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置外部可点击
        setOutsideTouchable(true);
        initView(context);
    }

    private void initView(Context context) {
        menuView = LayoutInflater.from(context).inflate(R.layout.snippet_collage_menu_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            setElevation(10);

        }
        // 设置菜单的按钮
        TextView replaceButton = (TextView) menuView.findViewById(R.id.replace_button);
        TextView mirrorButton = (TextView) menuView.findViewById(R.id.mirror_button);
        TextView flipButton = (TextView) menuView.findViewById(R.id.flip_button);
        TextView filterButton = (TextView) menuView.findViewById(R.id.filter_button);


        replaceButton.setOnClickListener(this);
        mirrorButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        menuView.setOnClickListener(this);

        menuView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setOnDismissListener(this);

        // The menu is measured here with no size limits because the offsets need its natural width
        // and height before the window has ever been laid out.
        int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        menuView.measure(measureWidth, measureHeight);
        menuWidth = menuView.getMeasuredWidth();
        menuHeight = menuView.getMeasuredHeight();
    }

    private int getYOffset(View anchorView) {

        // Showing as a drop-down puts the menu's top at the anchor's bottom. Shifting it up by
        // half of the anchor height plus the menu height centres it vertically: an anchor of 200
        // and a menu of 60 give -130, so the menu spans 70 to 130 inside the anchor.
        return -(anchorView.getHeight() + menuHeight) / 2;
    }

    private int getXOffset(View anchorView) {

        // Half the width difference centres the menu horizontally: an anchor of 300 and a menu of
        // 120 give 90. A menu wider than the anchor gives a negative offset.
        return (anchorView.getWidth() - menuWidth) / 2;
    }

    public void show(View anchorView, int position) {
        this.anchorView = anchorView;
        this.position = position;
        // Dismissing an open menu first lets it be shown again against the new anchor.
        if (isShowing()) {
            dismiss();
        }
        setContentView(menuView);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            showAsDropDown(this.anchorView, getXOffset(anchorView), getYOffset(anchorView));
        } else {
            showAsDropDown(this.anchorView, getXOffset(anchorView), getYOffset(anchorView), Gravity.CENTER);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the taps are ignored and the menu stays open.
        if (listener == null) {
            return;
        }

        int res = v.getId();
        switch (res) {
            case R.id.replace_button:
                listener.onReplace(position);
                dismiss();
                break;
            case R.id.mirror_button:
                listener.onMirror(position);
                dismiss();
                break;
            case R.id.flip_button:
                listener.onFlip(position);
                dismiss();
                break;
            case R.id.filter_button:
                listener.onFilter(anchorView);
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss() {
    }


    public void setListener(CollageMenuListener l) {
        listener = l;
    }
}
