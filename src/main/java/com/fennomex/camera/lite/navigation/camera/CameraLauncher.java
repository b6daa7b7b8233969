/*
 * An empty subclass; all routes come from navigation.launch.CameraLauncher's static methods.
 */
package com.fennomex.camera.lite.navigation.camera;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
