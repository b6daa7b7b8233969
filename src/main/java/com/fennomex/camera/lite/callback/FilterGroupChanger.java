/*
 * Marker interface that adds nothing of its own to EditListener.
 */
package com.fennomex.camera.lite.callback;

import com.fennomex.camera.lite.edit.EditListener;

public interface FilterGroupChanger extends EditListener {
}
