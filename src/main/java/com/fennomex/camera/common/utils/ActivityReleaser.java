/*
 * Adds nothing; exposes the lifecycle ActivityReleaser under this package name.
 */
package com.fennomex.camera.common.utils;

public class ActivityReleaser extends com.fennomex.camera.common.lifecycle.ActivityReleaser {
}
