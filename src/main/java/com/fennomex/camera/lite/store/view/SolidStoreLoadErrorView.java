/*
 * A full-page store status view inflated from solid_store_load_page that shows either a loading
 * spinner or an error panel with an icon and a message. setLoading toggles the spinner and always
 * hides the error panel. showError(true, code) hides the spinner, shows the panel, and picks the
 * icon and text from the code. Each child is null-checked before use, since each comes from
 * findViewById.
 */
package com.fennomex.camera.lite.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennomex.camera.lite.store.R;
import com.fennomex.camera.lite.store.data.error.StoreErrorCode;

public final class SolidStoreLoadErrorView extends FrameLayout {
    private ImageView iconView;
    private TextView messageView;
    private TextView retryView;
    private View errorLayout;
    private Context context;
    private ProgressBar pb;

    public SolidStoreLoadErrorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.solid_store_load_page, this);
        this.iconView = (ImageView)this.findViewById(R.id.store_load_icon);
        this.pb = (ProgressBar)this.findViewById(R.id.m_progressBar);
        this.messageView = (TextView)this.findViewById(R.id.store_failed_page_tv);
        this.retryView = (TextView)this.findViewById(R.id.store_load_failed_retry);
        this.errorLayout = this.findViewById(R.id.rl_error);
    }

    public SolidStoreLoadErrorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * setLoading(false) hides both the spinner and the error panel, leaving neither state visible.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
        } else {
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * showError(false, ...) hides only the error panel and leaves the spinner as it was.
     */
    public final void showError(boolean isError, StoreErrorCode code) {
        if (!isError) {
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
            return;
        }

        if (pb != null) {
            pb.setVisibility(View.GONE);
        }

        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }

        // The no-network and data-null codes get their own icon and text and return early. A null
        // code or any other code falls through to the generic load-failed icon and message below.
        if (code != null) {
            switch (code) {
                case CODE_NO_NETWORK: {
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.ic_store_no_net);
                    }

                    if (messageView != null) {
                        messageView.setText(getContext().getResources().getString(R.string.no_network));
                    }
                    return;
                }
                case CODE_DATA_NULL: {
                    if (iconView != null) {
                        iconView.setImageResource(R.drawable.ic_store_data_null);
                    }

                    if (messageView != null) {
                        messageView.setText(getContext().getResources().getString(R.string.community_no_data));
                    }
                    return;
                }
            }
        }

        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_store_data_fail);
        }

        if (messageView != null) {
            messageView.setText(getContext().getResources().getString(R.string.store_load_failed));
        }
    }
}
