/*
 * Single instance that answers NeptuneCallback's channel query with the channel from XalParams.
 */
package com.fennomex.camera.lite;

import org.dorralor.core.XalParams;
import org.neptune.core.NeptuneCallback;

enum NeptuneCallbackImpl implements NeptuneCallback {
    INSTANCE;

    @Override
    public String getChannel() {
        return XalParams.getChannel();
    }
}
