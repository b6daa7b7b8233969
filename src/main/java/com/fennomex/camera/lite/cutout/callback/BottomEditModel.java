/*
 * Listener of the bottom edit menu; it adds nothing to MenuListener.
 */
package com.fennomex.camera.lite.cutout.callback;

public interface BottomEditModel extends MenuListener {
}
