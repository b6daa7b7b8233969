/*
 * Full-width feed row showing an error icon, a message and an optional confirm button, filled from
 * ErrorViewData by bindData. A tap on the confirm button reaches onClick, which asks the
 * FeedErrorHandler given to setProxy to retry. When attached directly under a RecyclerView, it
 * registers an ErrorLayoutListener on that list's view tree.
 */
package com.fennomex.camera.lite.feed.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.feed.R;
import com.fennomex.camera.lite.feed.callback.FeedListener;
import com.fennomex.camera.lite.feed.data.ErrorViewData;
import com.fennomex.camera.lite.feed.presenter.FeedErrorHandler;

public class ErrorView extends FrameLayout implements View.OnClickListener, FeedListener {
    private Context context;

    private ImageView errorIcon;

    private TextView errorDesc;

    private TextView errorConfirm;

    private FeedErrorHandler proxy;


    public ErrorView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.feed_error_view, this);
        // RecyclerView item params, with match-parent width and wrap-content height, so the row
        // can be used as a list item.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        errorIcon = (ImageView) findViewById(R.id.error_icon);
        errorDesc = (TextView) findViewById(R.id.error_desc);
        errorConfirm = (TextView) findViewById(R.id.error_confirm);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a RecyclerView parent gets the listener; any other parent is left alone.
        if (getParent() instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) getParent();
            rv.getViewTreeObserver().addOnGlobalLayoutListener(new ErrorLayoutListener(this, rv));
        }
    }

    @Override
    public void onClick(View v) {
        // Without a proxy the tap does nothing, so setProxy must be called before a retry can
        // happen.
        if (proxy != null) {
            proxy.retry();
        }
    }

    public void setProxy(FeedErrorHandler proxy) {
        this.proxy = proxy;
    }


    public void bindData(ErrorViewData data) {
        // A null item leaves the previous icon, text and button state in place.
        if (data == null) {
            return;
        }
        Glide.with(context).load(data.getIconUrl()).into(errorIcon);//TODO 无占位和失败图片
        errorDesc.setText(data.getDescription());
        if (data.isConfirmVisible()) {
            errorConfirm.setVisibility(VISIBLE);
        } else {
            errorConfirm.setVisibility(GONE);
        }
        // Only the confirm button is wired to onClick.
        errorConfirm.setOnClickListener(this);
    }

    @Override
    public void onFeedEvent(int eventType, Object message) {

    }
}
