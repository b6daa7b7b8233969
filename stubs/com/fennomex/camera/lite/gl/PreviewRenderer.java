// Stands in for the camera preview's GL renderer base: frames are drawn from CPU bitmaps.
package com.fennomex.camera.lite.gl;

public abstract class PreviewRenderer extends GLImageRenderer {
}
