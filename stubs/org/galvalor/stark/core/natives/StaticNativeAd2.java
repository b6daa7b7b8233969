// Stand-in for the ad mediation SDK's loaded native ad of one network: its content and its view binding.
package org.galvalor.stark.core.natives;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class StaticNativeAd2<T> {
    protected final Context mContext;
    private final NativeAdLoader<T> loader;
    String title, text, callToAction, iconImageUrl, mainImageUrl, nativeType;
    Double starRating;
    boolean banner, isNative = true, adChoiceEnabled, mediaEnabled = true;
    private boolean impressed, destroyed;
    private final long loadTime = System.currentTimeMillis();

    public StaticNativeAd2(Context context, NativeAdLoader<T> loader, T content) {
        this.mContext = context;
        this.loader = loader;
    }

    public abstract void setContentNative(T content);

    protected void onDestroy() {
    }

    protected void onPrepare(NativeStaticViewHolder holder, List<? extends View> views) {
    }

    public void onSupplementImpressionTracker(NativeStaticViewHolder holder, List<? extends View> views) {
    }

    public void prepare(NativeStaticViewHolder holder, List<? extends View> views) {
        onPrepare(holder, views);
        onSupplementImpressionTracker(holder, views);
    }

    public void clear(View view) {
        onClear(view);
    }

    public void onClear(View view) {
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
            if (loader != null) {
                loader.destroy();
            }
        }
    }

    public void notifyAdImpressed() {
        if (!impressed && loader != null) {
            impressed = true;
            loader.listener.onNativeImpressed(this);
        }
    }

    public void notifyAdClicked() {
        if (loader != null) {
            loader.listener.onNativeClicked(this);
        }
    }

    public boolean isImpressed() {
        return impressed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Ads older than an hour are no longer shown. */
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > 3600_000L;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public boolean isBanner() {
        return banner;
    }

    public boolean isNative() {
        return isNative;
    }

    public boolean isAdChoiceEnabled() {
        return adChoiceEnabled;
    }

    public boolean isMediaEnabled() {
        return mediaEnabled;
    }

    public Context getContext() {
        return mContext;
    }

    public NativeAdLoader<T> getAbstractNativeAdLoader() {
        return loader;
    }

    public void setRealPlacementId(String id) {
        if (loader != null) {
            loader.setRealPlacementId(id);
        }
    }

    public void setNative(boolean value) {
        isNative = value;
    }

    public void setBanner(boolean value) {
        banner = value;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setRealNativeType(String type) {
        nativeType = type;
    }

    /** Fills an ad's content; create one with {@code Companion.create(ad)}. */
    public static class NativeContentBuilder {
        public static final Factory Companion = new Factory();
        private final StaticNativeAd2<?> ad;

        NativeContentBuilder(StaticNativeAd2<?> ad) {
            this.ad = ad;
        }

        public static class Factory {
            public static NativeContentBuilder create(StaticNativeAd2<?> ad) {
                return new NativeContentBuilder(ad);
            }

            public static NativeContentBuilder newBuilder(StaticNativeAd2<?> ad) {
                return new NativeContentBuilder(ad);
            }
        }

        public NativeContentBuilder setTitle(String v) {
            ad.title = v;
            return this;
        }

        public NativeContentBuilder setText(String v) {
            ad.text = v;
            return this;
        }

        public NativeContentBuilder setDescription(String v) {
            return setText(v);
        }

        public NativeContentBuilder setCallToAction(String v) {
            ad.callToAction = v;
            return this;
        }

        public NativeContentBuilder setIconImageUrl(String v) {
            ad.iconImageUrl = v;
            return this;
        }

        public NativeContentBuilder setSecondaryImageUrl(String v) {
            return setIconImageUrl(v);
        }

        public NativeContentBuilder setMainImageUrl(String v) {
            ad.mainImageUrl = v;
            return this;
        }

        public NativeContentBuilder setImageUrl(String v) {
            return setMainImageUrl(v);
        }

        public NativeContentBuilder setStarRating(Double v) {
            ad.starRating = v;
            return this;
        }

        public NativeContentBuilder setRating(Double v) {
            return setStarRating(v);
        }

        public NativeContentBuilder setBanner(boolean v) {
            ad.banner = v;
            return this;
        }

        public NativeContentBuilder setSupportBanner(boolean v) {
            return setBanner(v);
        }

        public NativeContentBuilder setNative(boolean v) {
            ad.isNative = v;
            return this;
        }

        public NativeContentBuilder setSupportIcon(boolean v) {
            return setNative(v);
        }

        public NativeContentBuilder setAdChoiceEnabled(boolean v) {
            ad.adChoiceEnabled = v;
            return this;
        }

        public NativeContentBuilder setMediaEnabled(boolean v) {
            ad.mediaEnabled = v;
            return this;
        }

        public StaticNativeAd2<?> build() {
            return ad;
        }

        public StaticNativeAd2<?> prepare() {
            return ad;
        }
    }
}
