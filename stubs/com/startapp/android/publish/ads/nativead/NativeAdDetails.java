// Stand-in for one StartApp native ad: placeholder assets; registering a view makes it clickable.
package com.startapp.android.publish.ads.nativead;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAdDetails {
    public String getTitle() {
        return "Sample ad";
    }

    public String getDescription() {
        return "A placeholder ad";
    }

    public String getImageUrl() {
        return null;
    }

    public String getSecondaryImageUrl() {
        return null;
    }

    public float getRating() {
        return 4.5f;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    /**
     * Only makes the views clickable, whereas the StartApp SDK also makes clicks open the ad.
     */
    public void registerViewForInteraction(View view, List<? extends View> clickViews) {
        for (View v : clickViews) {
            v.setClickable(true);
        }
    }
}
