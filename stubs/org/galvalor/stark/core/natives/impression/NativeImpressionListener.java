// Stand-in for the ad mediation SDK's impression tracking contract of an ad.
package org.galvalor.stark.core.natives.impression;

import android.view.View;

public interface NativeImpressionListener {
    void setImpressionRecorded();

    boolean isImpressionRecorded();

    void recordImpression(View view);

    int getImpressionMinPercentageViewed();

    int getImpressionMinTimeViewed();
}
