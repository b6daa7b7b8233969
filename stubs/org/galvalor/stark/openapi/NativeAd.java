// Stand-in for the ad mediation SDK's public native ad: fills the bound views, tracks impression and clicks.
package org.galvalor.stark.openapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd2;
import org.galvalor.stark.core.natives.impression.AdChoiceHelper;
import org.galvalor.stark.core.natives.impression.NativeImpressionListener;

import java.util.List;

public class NativeAd {
    private final Context context;
    private final StaticNativeAd2<?> ad;
    private v listener;
    private boolean impressed;

    public interface Image {
        Drawable getDrawable();
    }

    public NativeAd(Context context, StaticNativeAd2<?> ad) {
        this.context = context;
        this.ad = ad;
    }

    public StaticNativeAd2<?> getStaticAd() {
        return ad;
    }

    public String getTitle() {
        return ad.getTitle();
    }

    public String getText() {
        return ad.getText();
    }

    public String getCallToAction() {
        return ad.getCallToAction();
    }

    public String getPlatform() {
        return ad.getNativeType();
    }

    public boolean hasRating() {
        return ad.getStarRating() != null;
    }

    public double getRating() {
        return hasRating() ? ad.getStarRating() : 0;
    }

    public boolean isBanner() {
        return ad.isBanner();
    }

    public boolean isExpired() {
        return ad.isExpired();
    }

    public boolean isDestroyed() {
        return ad.isDestroyed();
    }

    /** Whether the ad can no longer be shown: destroyed or expired. */
    public boolean isInvalid() {
        return isDestroyed() || isExpired();
    }

    public boolean isImpressed() {
        return impressed;
    }

    /** The icon as a bitmap: the image file the ad names, else a plain coloured square. */
    public Image getIconImage() {
        String url = ad.getIconImageUrl();
        Bitmap bitmap = TextUtils.isEmpty(url) ? null : BitmapFactory.decodeFile(url);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(255, 160, 0));
        }
        final Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        return () -> drawable;
    }

    public void setEventListener(v listener) {
        this.listener = listener;
    }

    public void prepare(NativeViewBinder binder) {
        prepare(binder, null);
    }

    public void prepare(NativeViewBinder binder, List<View> clickViews) {
        NativeStaticViewHolder holder = new NativeStaticViewHolder(binder);
        setText(holder.getTitleView(), getTitle());
        setText(holder.getTextView(), getText());
        setText(holder.getCallToActionView(), getCallToAction());
        if (holder.getAdIconView() != null) {
            holder.getAdIconView().loadImage(holder, ad.getIconImageUrl());
        }
        if (holder.getMediaView() != null && holder.getMediaView().getChildCount() == 0 && !ad.isBanner()) {
            ImageView image = new ImageView(holder.getMediaView().getContext());
            image.setBackgroundColor(Color.rgb(200, 200, 200));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(image, ad.getMainImageUrl());
            holder.getMediaView().addView(image, -1, -1);
        }
        ad.prepare(holder, clickViews);
        for (View view : clickViews != null ? clickViews : holder.getViews()) {
            view.setOnClickListener(x -> {
                ad.notifyAdClicked();
                onClicked(x);
            });
        }
        if (holder.getMainView() != null) {
            new AdChoiceHelper(holder.getMainView()).track(holder.getMainView(), new NativeImpressionListener() {
                @Override
                public void setImpressionRecorded() {
                }

                @Override
                public boolean isImpressionRecorded() {
                    return impressed;
                }

                @Override
                public void recordImpression(View view) {
                    ad.notifyAdImpressed();
                    onImpressed(view);
                }

                @Override
                public int getImpressionMinPercentageViewed() {
                    return 50;
                }

                @Override
                public int getImpressionMinTimeViewed() {
                    return 0;
                }
            });
        }
    }

    private static void setText(TextView view, String text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    void onImpressed(View view) {
        if (!impressed) {
            impressed = true;
            if (listener != null) {
                listener.onImpressed(view);
            }
        }
    }

    void onClicked(View view) {
        if (listener != null) {
            listener.onClicked(view);
        }
    }

    public void clear(View view) {
        ad.clear(view);
    }

    public void destroy() {
        listener = null;
        ad.destroy();
    }

    public void a(NativeViewBinder binder) {
        prepare(binder);
    }

    public void a(v listener) {
        setEventListener(listener);
    }

    public void c() {
        destroy();
    }

    public String e() {
        return getCallToAction();
    }

    public String i() {
        return getText();
    }

    public String j() {
        return getTitle();
    }

    public boolean l() {
        return isBanner();
    }

    public boolean m() {
        return isExpired();
    }

    public boolean n() {
        return isDestroyed();
    }

    public boolean q() {
        return isImpressed();
    }
}
