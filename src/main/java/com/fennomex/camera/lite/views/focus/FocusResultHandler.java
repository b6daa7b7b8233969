package com.fennomex.camera.lite.views.focus;

import com.fennomex.camera.lite.model.AspectRatio;

/** Shows a focus run and its result (3 = focused, anything else = failed) over the preview. */
public interface FocusResultHandler extends FocusController {
    void setAspectRatio(AspectRatio ratio);

    void setFocusResult(int result);

    void reset();
}
