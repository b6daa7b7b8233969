/*
 * The guide tip under the tip package. The subclass adds no behaviour of its own, and its Builder
 * overrides build so the result has this class's type.
 */
package com.fennomex.camera.lite.model.tip;

import android.content.Context;

public class PhotoLoadTask extends com.fennomex.camera.lite.model.guide.PhotoLoadTask {

    /**
     * Package-private, so outside this package only this Builder creates instances.
     */
    PhotoLoadTask(Builder builder) {
        super(builder);
    }

    public static class Builder extends com.fennomex.camera.lite.model.guide.PhotoLoadTask.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public PhotoLoadTask build() {
            return new PhotoLoadTask(this);
        }
    }
}
