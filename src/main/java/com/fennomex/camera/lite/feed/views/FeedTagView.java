/*
 * Compound view that shows one promotion tag as a banner image with description text and sends
 * taps to a TagActionHandler. Callers either use create, or use the constructor, which inflates
 * the layout, and then call bind. setProxy supplies the click target, and setSourceInfo supplies
 * the page name that the click event logs. The banner starts with a placeholder look and is filled
 * by an asynchronous Glide load into a TagImageTarget built around this view.
 */
package com.fennomex.camera.lite.feed.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.fennomex.camera.lite.feed.R;
import com.fennomex.camera.lite.feed.handler.TagActionHandler;
import com.fennomex.camera.lite.square.analytics.SquareEventLogger;
import com.fennomex.camera.lite.utils.ClickUtils;

import app.promotion.PromotionInfo;

public class FeedTagView extends FrameLayout implements View.OnClickListener {
    ImageView bannerView;
    private PromotionInfo tag;

    private TextView textView;
    private Context context;

    private TagActionHandler proxy;

    private int position;

    private String sourceName, sourcePage;

    public FeedTagView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProxy(TagActionHandler proxy) {
        this.proxy = proxy;
    }

    public static FeedTagView create(Context context, PromotionInfo tag) {
        FeedTagView view = new FeedTagView(context);
        view.bind(tag);
        return view;
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.feed_tag_view, this);
        bannerView = findViewById(R.id.tag_banner_view);
        textView = findViewById(R.id.tag_text_view);

    }

    public void bind(PromotionInfo tag) {
        // A null tag leaves the view and any earlier tag unchanged, and this call installs no
        // click listener.
        if (tag == null) {
            return;
        }
        this.tag = tag;

        // Placeholder styling stays in place while the Glide load below is still pending.
        bannerView.setBackgroundColor(context.getResources().getColor(R.color.square_placeholder_icon_bg));
        bannerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Glide.with(context).load(tag.getBannerUrl()).into(new TagImageTarget(this));
        textView.setText(tag.getDescription());
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isClickAllowed()) {
            return;
        }
        // Taps do nothing until setProxy has been called, and the clicks are rate-limited by
        // ClickUtils first. The logged page falls back to "home" when setSourceInfo was never
        // given a sourcePage.
        if (proxy != null && tag != null) {
            proxy.handleTagClick(context, tag);
            SquareEventLogger.logCustomEvent("operation_entrance", "tag", sourcePage != null ? sourcePage : "home", tag.getTitle());
        }
    }

    public void setSourceInfo(String sourceName, String sourcePage) {
        this.sourceName = sourceName;
        this.sourcePage = sourcePage;
    }
}
