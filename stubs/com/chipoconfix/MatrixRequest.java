// Stand-in for the ad-matrix SDK's shared request state: options per channel, priority, no-fill switch.
package com.chipoconfix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;

public class MatrixRequest {
    private static boolean noFill;
    protected final Context context;
    protected final Map<Channel, ChannelOptions> options = new EnumMap<>(Channel.class);
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean enabled = true;
    protected String priority;

    /** Makes every later matrix request answer with no fill. */
    public static void setNoFill(boolean value) {
        noFill = value;
    }

    protected MatrixRequest(Context context) {
        this.context = context;
    }

    /** Settings shared by the matrix ad builders; B is the concrete builder. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends MatrixRequest, B extends Builder<T, B>> {
        protected final T ad;

        protected Builder(T ad) {
            this.ad = ad;
        }

        public B setEnabled(boolean enabled) {
            ad.enabled = enabled;
            return (B) this;
        }

        public B setAdMobOptions(ChannelOptions options) {
            ad.options.put(Channel.GAD, options);
            return (B) this;
        }

        public B setDfpOptions(ChannelOptions options) {
            ad.options.put(Channel.DFP, options);
            return (B) this;
        }

        public B setFANOptions(ChannelOptions options) {
            ad.options.put(Channel.FAN, options);
            return (B) this;
        }

        public B setCpOptions(ChannelOptions options) {
            ad.options.put(Channel.CP, options);
            return (B) this;
        }

        public B setAdPriority(String priority) {
            ad.priority = priority;
            return (B) this;
        }

        public T build() {
            return ad;
        }
    }

    /** The channel to fill this request from, or null for no fill. */
    protected Channel pickChannel() {
        return enabled && !noFill ? ChannelOptions.pick(priority, options) : null;
    }
}
