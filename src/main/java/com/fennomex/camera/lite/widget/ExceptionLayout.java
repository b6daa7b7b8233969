/*
 * Shows one of several placeholder screens inside a FrameLayout: a spinner while loading, or an
 * icon and a description for the empty, error and no-network cases, with an optional retry button.
 * The constructor reads icons, strings, sizes and colors from styled attributes, falling back to
 * library resources. It then inflates a fixed child layout into itself and styles those children
 * once. Callers drive the view through setLayoutState, which dispatches to one show method per
 * state, and receive retry clicks through a ReloadOnclickListener. Any child lookup may come back
 * null, so each use of a child is guarded.
 */
package com.fennomex.camera.lite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fennomex.camera.widget.R;

/**
 * 异常页面（LOADING，ERROR，NONET）
 */
public final class ExceptionLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Resource ids are chosen once in the constructor and no setter changes them; each show method
     * applies its icon and text pair on every call.
     */
    private int errorIconRes;
    private int emptyIconRes;
    private int noNetIconRes;
    private int emptyDescRes;
    private int errorDescRes;
    private int noNetDescRes;

    private TextView retryButton;
    private SwipeRefreshLayout refreshLayout;
    private ImageView iconView;
    private TextView descView;

    private ReloadOnclickListener reloadListener;

    /**
     * EMPTY_NO_TRY is EMPTY without the retry button. DATA hides the whole layout rather than any
     * single child.
     */
    public enum State {
        LOADING,
        EMPTY,
        EMPTY_NO_TRY,
        ERROR,
        NO_NET,
        DATA
    }

    public interface ReloadOnclickListener {
        void onReload();
    }

    /**
     * Passes defStyleAttr 0, so only the XML attributes and the code defaults below apply.
     */
    public ExceptionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExceptionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every attribute is copied into a field or local before recycle below, because the
        // TypedArray cannot be read once it has been recycled.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ExceptionLayout, defStyleAttr, 0);
        errorIconRes = arr.getResourceId(R.styleable.ExceptionLayout_icon_error, R.drawable.icon_load_error);
        emptyIconRes = arr.getResourceId(R.styleable.ExceptionLayout_icon_empty, R.drawable.icon_load_empty);
        noNetIconRes = arr.getResourceId(R.styleable.ExceptionLayout_icon_no_net, R.drawable.icon_load_no_net);
        int iconWidth = arr.getDimensionPixelSize(R.styleable.ExceptionLayout_icon_width, getResources().getDimensionPixelSize(R.dimen.exception_icon_width));
        int iconHeight = arr.getDimensionPixelSize(R.styleable.ExceptionLayout_icon_height, getResources().getDimensionPixelSize(R.dimen.exception_icon_height));

        emptyDescRes = arr.getResourceId(R.styleable.ExceptionLayout_desc_empty_txt, R.string.community_no_data);
        errorDescRes = arr.getResourceId(R.styleable.ExceptionLayout_desc_error_txt, R.string.store_load_failed);
        noNetDescRes = arr.getResourceId(R.styleable.ExceptionLayout_desc_no_net_txt, R.string.no_network);
        int descColor = arr.getColor(R.styleable.ExceptionLayout_desc_text_color, getResources().getColor(R.color.exception_text_grey_color));
        int descSize = arr.getDimensionPixelSize(R.styleable.ExceptionLayout_desc_text_size, getResources().getDimensionPixelSize(R.dimen.exception_text_size));

        // getText returns null when the attribute is absent; the null check further down then
        // keeps the layout's own button text.
        CharSequence retryText = arr.getText(R.styleable.ExceptionLayout_retry_text);
        int retryColor = arr.getColor(R.styleable.ExceptionLayout_retry_text_color, getResources().getColor(R.color.exception_text_black_color));
        int retrySize = arr.getDimensionPixelSize(R.styleable.ExceptionLayout_retry_text_size, getResources().getDimensionPixelSize(R.dimen.exception_text_size));
        // The default of 0 means the button keeps the background from the inflated layout.
        int retryBackground = arr.getResourceId(R.styleable.ExceptionLayout_retry_background, 0);
        int retryMarginTop = arr.getDimensionPixelSize(R.styleable.ExceptionLayout_retry_margin_top, getResources().getDimensionPixelSize(R.dimen.exception_retry_margin_top));


        arr.recycle();

        // Inflating with this view as root attaches the child layout's views directly to this
        // FrameLayout, which is what lets findViewById below find them.
        LayoutInflater.from(context).inflate(R.layout.view_exception_layout, (ViewGroup) this);
        retryButton = (TextView) findViewById(R.id.tv_reload);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        iconView = (ImageView) findViewById(R.id.img_icon);
        descView = (TextView) findViewById(R.id.tv_desc);
        if (retryButton != null) {
            retryButton.setOnClickListener(this);
        }
        if (refreshLayout != null) {
            // Places the spinner at zero start and end offsets, without scaling.
            refreshLayout.setProgressViewOffset(false, 0, 0);
        }
        // The icon is sized only when both dimensions are non-zero.
        if (iconWidth != 0 && iconHeight != 0 && iconView != null) {
            ViewGroup.LayoutParams iconParams = iconView.getLayoutParams();
            iconParams.width = iconWidth;
            iconParams.height = iconHeight;
            iconView.setLayoutParams(iconParams);
        }
        // Zero counts as unset, so a fully transparent color or a zero size from the attributes is
        // ignored and the layout's own styling stays.
        if (descColor != 0 && descView != null) {
            descView.setTextColor(descColor);
        }
        if (descSize != 0 && descView != null) {
            // getDimensionPixelSize already returns pixels, so the unit must be PX; the default SP
            // unit would scale the size a second time.
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        }
        if (retryText != null && retryButton != null) {
            retryButton.setText(retryText);
        }
        if (retryColor != 0 && retryButton != null) {
            retryButton.setTextColor(retryColor);
        }
        if (retrySize != 0 && retryButton != null) {
            retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, retrySize);
        }
        if (retryBackground != 0 && retryButton != null) {
            retryButton.setBackgroundResource(retryBackground);
        }
        // the top margin is read but never applied to the retry button
        if (retryMarginTop != 0) {
            if (retryButton == null || retryButton.getLayoutParams() == null) {
                Integer.valueOf(retryMarginTop);
            }
        }
    }

    /**
     * Holds a single listener. A new call replaces the previous one, and null stops retry
     * callbacks.
     */
    public final void setReloadOnclickListener(ReloadOnclickListener reloadOnclickListener) {
        this.reloadListener = reloadOnclickListener;
    }

    /**
     * Forwards only clicks from the view with id tv_reload. With no listener registered, the click
     * is dropped.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.tv_reload) {
            if (reloadListener != null) {
                reloadListener.onReload();
            }
        }
    }

    /**
     * Entry point for switching states; calling it again with the same state applies it again. The
     * show methods change child views only, and showLoading alone makes this layout VISIBLE. So
     * after DATA hides it, the empty, error and no-network states leave it hidden. A null state
     * throws NullPointerException at the switch.
     */
    public final void setLayoutState(State state) {
        switch (state) {
            case LOADING:
                showLoading();
                break;
            case EMPTY:
                showEmpty();
                break;
            case EMPTY_NO_TRY:
                showEmptyNoRetry();
                break;
            case ERROR:
                showError();
                break;
            case NO_NET:
                showNoNet();
                break;
            case DATA:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Same as showEmpty except that the retry button is hidden.
     */
    private void showEmptyNoRetry() {
        if (refreshLayout != null) {
            // Each non-loading state both hides the refresh layout and stops its spinner, so no
            // spinner keeps running behind an icon.
            refreshLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
        if (descView != null) {
            descView.setText(emptyDescRes);
        }
        if (iconView != null) {
            // The icon is set as the view background, so the drawable stretches to the icon view's
            // bounds, which the constructor may have resized.
            iconView.setBackgroundResource(emptyIconRes);
        }
    }

    /**
     * The spinner is the only visible child here; the icon, description and retry button are all
     * hidden.
     */
    private void showLoading() {
        setVisibility(View.VISIBLE);
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            // Starts the spinner animation. The other states call setRefreshing(false) to stop it.
            refreshLayout.setRefreshing(true);
        }
        if (iconView != null) {
            iconView.setVisibility(View.GONE);
        }
        if (descView != null) {
            descView.setVisibility(View.GONE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Empty data with retry: empty icon and text, with the button visible.
     */
    private void showEmpty() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setText(emptyDescRes);
        }
        if (iconView != null) {
            iconView.setBackgroundResource(emptyIconRes);
        }
    }

    /**
     * Differs from showEmpty only in using the error icon and text.
     */
    private void showError() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setText(errorDescRes);
        }
        if (iconView != null) {
            iconView.setBackgroundResource(errorIconRes);
        }
    }

    /**
     * Differs from showError only in using the no-network icon and text.
     */
    private void showNoNet() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (iconView != null) {
            iconView.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
        if (descView != null) {
            descView.setText(noNetDescRes);
        }
        if (iconView != null) {
            iconView.setBackgroundResource(noNetIconRes);
        }
    }
}
