/*
 * Subclass of navigation.launch.CameraLauncher adding no members, named in this package.
 */
package com.fennomex.camera.lite.launch.mode;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
