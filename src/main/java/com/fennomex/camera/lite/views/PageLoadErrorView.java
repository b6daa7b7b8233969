/*
 * Shows a page's loading spinner, an error panel or a custom message inside one inflated layout,
 * and passes taps on the retry button to a listener the caller supplies. The constructor inflates
 * the layout and looks up the child views. Every later method null-checks those views, so a layout
 * that lacks one of the ids only skips that part. setLoading, showErrorState and showMessage each
 * hide either the spinner or the error panel, so the two are not shown together. onClick relays
 * retry taps only after setRetryClickListener has stored a listener.
 */
package com.fennomex.camera.lite.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennomex.camera.lite.widget.ProgressWheel;
import com.fennomex.camera.widget.R;

public final class PageLoadErrorView extends FrameLayout implements View.OnClickListener {
    public static final class Companion {
        private Companion() {
        }

    }

    public static final Companion companion = new Companion();
    private Context context;
    /**
     * Receives retry taps relayed by onClick. It stays null until setRetryClickListener is called,
     * and while it is null those taps are dropped.
     */
    private View.OnClickListener retryClickListener;
    private ProgressWheel progressWheel;
    private TextView retryButton;
    private ImageView iconView;
    private View errorLayout;
    private TextView messageText;

    /**
     * This constructor does all the setup; the two-argument form passes a defStyleAttr of 0 here.
     * The view registers itself as the retry button's click listener, so onClick can check the id
     * before relaying the tap.
     */
    public PageLoadErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_page_load_error, this);
        iconView = findViewById(R.id.load_icon);
        progressWheel = findViewById(R.id.m_progressBar);
        messageText = findViewById(R.id.failed_page_tv);
        retryButton = findViewById(R.id.load_failed_retry);
        if (retryButton != null) {
            retryButton.setOnClickListener(this);
        }
        errorLayout = findViewById(R.id.rl_error);
    }

    public PageLoadErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * true makes the spinner visible and starts it. false hides the spinner and stops it only if
     * it is spinning. In both cases the error panel is hidden, so no error is left on screen under
     * the spinner. The retry button's visibility is not changed.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            if (progressWheel != null) {
                progressWheel.setVisibility(View.VISIBLE);
                progressWheel.spin();
            }
        } else {
            if (progressWheel != null) {
                progressWheel.setVisibility(View.GONE);
            }
            if (progressWheel != null && progressWheel.isSpinning()) {
                progressWheel.stopSpinning();
            }
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null && v.getId() == R.id.load_failed_retry) {
            if (retryClickListener != null) {
                retryClickListener.onClick(v);
            }
        }
    }

    public final void setRetryClickListener(View.OnClickListener clickListener) {
        this.retryClickListener = clickListener;
    }

    /**
     * errorType picks the panel contents. 1 shows the no-network icon and text. 2 shows the
     * empty-data icon and text and hides the retry button. null or any other value shows the
     * load-failure icon and text. For example, showErrorState(true, 2) stops the spinner, shows
     * the panel and hides retry. When isShow is false, the method only hides the panel and leaves
     * the spinner as it was.
     */
    public final void showErrorState(boolean isShow, Integer errorType) {
        if (!isShow) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        if (progressWheel != null && progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        // This test is false only for errorType 1, which skips both nested branches and reaches
        // the no-network case at the end.
        if (errorType == null || errorType.intValue() != 1) {
            if (errorType == null || errorType.intValue() != 2) {
                if (iconView != null) {
                    iconView.setImageResource(R.drawable.ic_store_data_fail);
                }
                if (messageText != null) {
                    messageText.setText(getContext().getResources().getString(R.string.store_load_failed));
                    return;
                }
                return;
            }
            if (iconView != null) {
                iconView.setImageResource(R.drawable.ic_store_data_null);
            }
            // Only the empty-data case hides the retry button. The other two cases leave its
            // visibility as it was, so a retry button hidden by an earlier call stays hidden.
            if (retryButton != null) {
                retryButton.setVisibility(View.GONE);
            }
            if (messageText != null) {
                messageText.setText(getContext().getResources().getString(R.string.community_no_data));
                return;
            }
            return;
        }
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_store_no_net);
        }
        if (messageText != null) {
            messageText.setText(getContext().getResources().getString(R.string.no_network));
        }
    }

    /**
     * Looks up msgTextId in the context's resources before delegating. An unknown id makes
     * getString throw before anything on screen changes.
     */
    public final void showMessageById(int iconResId, int msgTextId, boolean showRetry) {
        String msgText = getContext().getResources().getString(msgTextId);
        showMessage(iconResId, msgText, showRetry);
    }

    /**
     * Unlike showErrorState, this sets the retry button's visibility from showRetry every time, so
     * it can bring back a retry button that the empty-data case hid.
     */
    public final void showMessage(int iconResId, String msgText, boolean showRetry) {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        if (progressWheel != null && progressWheel.isSpinning()) {
            progressWheel.stopSpinning();
        }
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (iconView != null) {
            iconView.setImageResource(iconResId);
        }
        if (messageText != null) {
            messageText.setText(msgText);
        }
        if (retryButton != null) {
            retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        }
    }
}
