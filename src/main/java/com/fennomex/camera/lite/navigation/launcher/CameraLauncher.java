/*
 * An empty subclass whose inherited static methods are navigation.launch.CameraLauncher's.
 */
package com.fennomex.camera.lite.navigation.launcher;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
