/*
 * Same contract as orientation.OrientationListener under this package, adding nothing.
 */
package com.fennomex.camera.lite.listener;

public interface OrientationListener extends com.fennomex.camera.lite.orientation.OrientationListener {
}
