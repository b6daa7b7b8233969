/*
 * Inflates a fixed layout into this RelativeLayout and keeps references to its child views, so
 * callers can size parts of it later. Each of the three constructors runs the same setup right
 * after the superclass constructor. No ad data is bound here; the only public operation changes
 * the height of the bottom section.
 */
package com.fennomex.camera.lite.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennomex.camera.lite.ad.R;

import org.galvalor.stark.openapi.AdIconView;
import org.galvalor.stark.openapi.NativeAdContainer;

public class NativeAdView extends RelativeLayout {
    public NativeAdView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private TextView titleView;
    private TextView textView;
    private TextView footerButton;
    private AdIconView iconView;
    private View rootLayout;
    private View bottomLayout;
    private NativeAdContainer adContainer;
    private FrameLayout bannerContainer;

    /**
     * Inflating with this as root and attachToRoot set to true adds the layout's views as children
     * and returns this, so the chained lookup and the ones after it search the newly inflated
     * tree. Any id missing from the layout leaves its field null.
     */
    private void initView(Context context) {
        rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_banner_view_native, this, true).findViewById(R.id.ad_root_layout);
        titleView = findViewById(R.id.card_title);
        textView = findViewById(R.id.card_text);
        footerButton = findViewById(R.id.card_footer_btn);
        iconView = findViewById(R.id.rl_ad_icon);
        bottomLayout = findViewById(R.id.bottom_ad_layout);
        adContainer = findViewById(R.id.pop_ad_root);
        bannerContainer = findViewById(R.id.banner_ad_container);
    }

    /**
     * Writes the height, in pixels, into the bottom layout's params and passes them back through
     * setLayoutParams so the change takes effect. The call does nothing if that view was not found
     * at inflation.
     */
    public void setTitleHeight(int height) {
        if (bottomLayout != null) {
            ViewGroup.LayoutParams layoutParams = bottomLayout.getLayoutParams();
            layoutParams.height = height;
            bottomLayout.setLayoutParams(layoutParams);
        }
    }

}
