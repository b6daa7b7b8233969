/*
 * An empty subclass; its inherited static methods are those of navigation.launch.CameraLauncher.
 */
package com.fennomex.camera.lite.module.launch;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
