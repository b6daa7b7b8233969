/*
 * The navigation package's CameraLauncher under this package name; it adds no members.
 */
package com.fennomex.camera.lite.media.util;

public class CameraLauncher extends com.fennomex.camera.lite.navigation.launch.CameraLauncher {
}
