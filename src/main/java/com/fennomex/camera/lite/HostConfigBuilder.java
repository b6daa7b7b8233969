/*
 * Adds nothing to HostSdk.Builder; only gives it this package's name.
 */
package com.fennomex.camera.lite;

import org.host.sdk.core.HostSdk;

class HostConfigBuilder extends HostSdk.Builder {
}
