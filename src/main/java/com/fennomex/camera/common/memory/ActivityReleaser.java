/*
 * The lifecycle ActivityReleaser under this package's name, unchanged.
 */
package com.fennomex.camera.common.memory;

public class ActivityReleaser extends com.fennomex.camera.common.lifecycle.ActivityReleaser {
}
