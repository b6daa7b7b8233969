package org.galvalor.splash.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating of the splash ad's app.
 */
public class TradeRatingBar extends RatingBar {
    public TradeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }
}
