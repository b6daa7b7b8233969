// Stand-in for the ad mediation SDK's ad event listener (impression and click).
package org.galvalor.stark.openapi;

import android.view.View;

public interface v {
    void onImpressed(View view);

    void onClicked(View view);
}
