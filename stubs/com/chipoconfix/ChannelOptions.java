// Stand-in for the ad-matrix SDK's per-channel options (unit id and switch); the channel classes extend it.
package com.chipoconfix;

import android.text.TextUtils;

import java.util.Map;

public class ChannelOptions {
    String adUnitId;
    boolean enabled = true;

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return enabled && !TextUtils.isEmpty(adUnitId);
    }

    /** First channel of the comma-separated priority whose options are set and enabled, or null. */
    public static Channel pick(String priority, Map<Channel, ChannelOptions> options) {
        for (String name : (priority == null ? "" : priority).split(",")) {
            for (Channel c : Channel.values()) {
                ChannelOptions o = options.get(c);
                if (c.name().equalsIgnoreCase(name.trim()) && o != null && o.isEnabled()) {
                    return c;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private final ChannelOptions options = new ChannelOptions();

        public Builder setAdUnitId(String adUnitId) {
            options.adUnitId = adUnitId;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            options.enabled = enabled;
            return this;
        }

        public ChannelOptions build() {
            return options;
        }
    }
}
