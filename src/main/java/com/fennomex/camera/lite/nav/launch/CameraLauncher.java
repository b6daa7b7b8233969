/*
 * An empty subclass that exposes navigation.launch.CameraLauncher's static routes under this
 * package.
 */
package com.fennomex.camera.lite.nav.launch;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
