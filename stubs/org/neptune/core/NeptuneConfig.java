// Stand-in for the maker's statistics SDK configuration.
package org.neptune.core;

public final class NeptuneConfig {
    private final boolean specialChannel;
    private final NeptuneCallback callback;

    NeptuneConfig(Builder builder) {
        specialChannel = builder.specialChannel;
        callback = builder.callback;
    }

    public boolean isSpecialChannel() {
        return specialChannel;
    }

    public NeptuneCallback getCallback() {
        return callback;
    }

    public static final class Builder {
        private boolean specialChannel;
        private NeptuneCallback callback;

        public Builder setSpecialChannel(boolean special) {
            specialChannel = special;
            return this;
        }

        public Builder setCallback(NeptuneCallback cb) {
            callback = cb;
            return this;
        }

        public NeptuneConfig build() {
            return new NeptuneConfig(this);
        }
    }
}
