/*
 * An empty subclass that reaches navigation.launch.CameraLauncher's static launch methods under
 * this package.
 */
package com.fennomex.camera.lite.navigation.editor;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
