/*
 * Renders a card with a title and a subscribe button, and switches its icons, button background,
 * text colour and label between the subscribed and unsubscribed looks. setSubscribeState applies a
 * look only when it differs from the last one applied, so the first call with false keeps the
 * inflated layout unchanged.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

public class SubscribeCard extends RelativeLayout {

    private TextView titleTextView;
    private TextView subscribeButton;
    /**
     * The last state applied, starting false.
     */
    private boolean subscribed;

    public SubscribeCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.subscribe_card_layout, this);
        titleTextView = findViewById(R.id.tv_cut);
        subscribeButton = findViewById(R.id.tv_to_subscribe);
    }

    public void setSubscribeState(boolean isSubscribed) {
        // Skips the drawable and resource lookups when the state is unchanged.
        if (subscribed == isSubscribed) {
            return;
        }
        if (isSubscribed) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_big_premium);
            // setCompoundDrawables draws with the drawable's bounds, so each drawable gets its
            // intrinsic size before being attached.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleTextView.setCompoundDrawables(null, null, drawable, null);
            subscribeButton.setBackgroundResource(R.drawable.shape_subscribe_grey);
            // A fixed colour for the subscribed button text.
            subscribeButton.setTextColor(Color.parseColor("#FF7A7A7A"));
            drawable = getResources().getDrawable(R.drawable.icon_right_arrow_grey);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            subscribeButton.setCompoundDrawables(null, null, drawable, null);
            subscribeButton.setText(R.string.subscribed);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_big_grey_premium);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleTextView.setCompoundDrawables(null, null, drawable, null);
            subscribeButton.setBackgroundResource(R.drawable.shape_subscribe_yellow);
            // A fixed colour for the unsubscribed button text.
            subscribeButton.setTextColor(Color.parseColor("#FFFFCA12"));
            drawable = getResources().getDrawable(R.drawable.icon_right_arrow_yellow);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            subscribeButton.setCompoundDrawables(null, null, drawable, null);
            subscribeButton.setText(R.string.subscribe);
        }
        // Recorded only after every view has been updated.
        this.subscribed = isSubscribed;
    }
}
