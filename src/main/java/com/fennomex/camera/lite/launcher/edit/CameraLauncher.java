/*
 * Subclass of navigation.launch.CameraLauncher adding no members, named in this package.
 */
package com.fennomex.camera.lite.launcher.edit;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
