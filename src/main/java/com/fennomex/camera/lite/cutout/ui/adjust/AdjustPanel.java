/*
 * A public adjust panel type that adds nothing to AdjustItemView.
 */
package com.fennomex.camera.lite.cutout.ui.adjust;

public class AdjustPanel extends AdjustItemView {
}
