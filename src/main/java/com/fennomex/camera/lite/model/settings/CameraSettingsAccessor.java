/*
 * An empty subclass that makes the camera package's CameraSettingsAccessor reachable under the
 * settings package.
 */
package com.fennomex.camera.lite.model.settings;

public class CameraSettingsAccessor extends com.fennomex.camera.lite.model.camera.CameraSettingsAccessor {
}
