// Stand-in for the Facebook SDK's activity-result router; true when it handled the result.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
