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

/**
 * Shows a progress wheel or an error panel with an icon, a message and a retry button. Any view
 * lookup may yield null, so every access is null-checked.
 */
public final class PageLoadErrorView extends FrameLayout implements View.OnClickListener {
    public static final class Companion {
        private Companion() {
        }

    }

    public static final Companion companion = new Companion();
    private Context context;
    private View.OnClickListener retryClickListener;
    private ProgressWheel progressWheel;
    private TextView retryButton;
    private ImageView iconView;
    private View errorLayout;
    private TextView messageText;

    public PageLoadErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_page_load_error, this);
        iconView = findViewById(R.id.load_icon);
        progressWheel = findViewById(R.id.m_progressBar);
        messageText = findViewById(R.id.failed_page_tv);
        retryButton = findViewById(R.id.load_failed_retry);
        TextView retryView = retryButton;
        if (retryView != null) {
            // Clicks on the retry button come here first and are passed on from onClick.
            retryView.setOnClickListener((View.OnClickListener) this);
        }
        errorLayout = findViewById(R.id.rl_error);
    }

    public PageLoadErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shows or hides the wheel. Either way the error panel is hidden. stopSpinning is called only
     * while the wheel reports spinning.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            ProgressWheel progressWheel = this.progressWheel;
            if (progressWheel != null) {
                // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
                progressWheel.setVisibility(0);
            }
            ProgressWheel progressWheel2 = this.progressWheel;
            if (progressWheel2 != null) {
                progressWheel2.spin();
            }
        } else {
            ProgressWheel progressWheel3 = this.progressWheel;
            if (progressWheel3 != null) {
                progressWheel3.setVisibility(8);
            }
            ProgressWheel progressWheel4 = this.progressWheel;
            if (progressWheel4 != null && progressWheel4.isSpinning()) {
                ProgressWheel progressWheel5 = this.progressWheel;
                if (progressWheel5 != null) {
                    progressWheel5.stopSpinning();
                }
            }
        }
        View view = this.errorLayout;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public void onClick(View v) {
        // Only retry-button clicks reach retryClickListener. Nothing happens while no listener is
        // set.
        if (v != null && v.getId() == R.id.load_failed_retry) {
            View.OnClickListener onClickListener = this.retryClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }

    public final void setRetryClickListener(View.OnClickListener clickListener) {
        this.retryClickListener = clickListener;
    }

    /**
     * isShow false hides only the error panel and leaves the wheel as it was. errorType 1 shows no
     * network, 2 shows no data, and null or any other value shows load failed.
     */
    public final void showErrorState(boolean isShow, Integer errorType) {
        if (!isShow) {
            View view = this.errorLayout;
            if (view != null) {
                view.setVisibility(8);
            }
            return;
        }
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null) {
            progressWheel.setVisibility(8);
        }
        ProgressWheel progressWheel2 = this.progressWheel;
        if (progressWheel2 != null && progressWheel2.isSpinning()) {
            ProgressWheel progressWheel3 = this.progressWheel;
            if (progressWheel3 != null) {
                progressWheel3.stopSpinning();
            }
        }
        View view2 = this.errorLayout;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        if (errorType == null || errorType.intValue() != 1) {
            if (errorType == null || errorType.intValue() != 2) {
                ImageView imageView = this.iconView;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_store_data_fail);
                }
                TextView textView = this.messageText;
                if (textView != null) {
                    Context context2 = getContext();
                    textView.setText((CharSequence) context2.getResources().getString(R.string.store_load_failed));
                    return;
                }
                return;
            }
            ImageView imageView2 = this.iconView;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_store_data_null);
            }
            // Only type 2 hides the retry button. The other types leave its visibility alone, so a
            // retry hidden here stays hidden until showMessage sets it again.
            TextView textView2 = this.retryButton;
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
            TextView textView3 = this.messageText;
            if (textView3 != null) {
                Context context3 = getContext();
                textView3.setText((CharSequence) context3.getResources().getString(R.string.community_no_data));
                return;
            }
            return;
        }
        ImageView imageView3 = this.iconView;
        if (imageView3 != null) {
            imageView3.setImageResource(R.drawable.ic_store_no_net);
        }
        TextView textView4 = this.messageText;
        if (textView4 != null) {
            Context context4 = getContext();
            textView4.setText((CharSequence) context4.getResources().getString(R.string.no_network));
        }
    }

    /**
     * Resolves the string first; an unknown id makes getString throw Resources.NotFoundException
     * before any view changes.
     */
    public final void showMessageById(int iconResId, int msgTextId, boolean showRetry) {
        String msgText = getContext().getResources().getString(msgTextId);
        showMessage(iconResId, msgText, showRetry);
    }

    /**
     * Like showErrorState with a caller-chosen icon and text, but the retry button's visibility is
     * set on every call.
     */
    public final void showMessage(int iconResId, String msgText, boolean showRetry) {
        View pWheel = this.progressWheel;
        if (pWheel != null) {
            pWheel.setVisibility(8);
        }
        ProgressWheel progressWheel = this.progressWheel;
        if (progressWheel != null && progressWheel.isSpinning()) {
            ProgressWheel progressWheel2 = this.progressWheel;
            if (progressWheel2 != null) {
                progressWheel2.stopSpinning();
            }
        }
        View view = this.errorLayout;
        if (view != null) {
            view.setVisibility(0);
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setImageResource(iconResId);
        }
        TextView textView = this.messageText;
        if (textView != null) {
            textView.setText((CharSequence) msgText);
        }
        TextView textView2 = this.retryButton;
        if (textView2 != null) {
            textView2.setVisibility(showRetry ? 0 : 8);
        }
    }
}
