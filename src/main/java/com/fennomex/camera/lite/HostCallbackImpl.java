/*
 * Single instance that implements HostCallback using only the interface's default methods.
 */
package com.fennomex.camera.lite;

import org.host.sdk.callback.HostCallback;

enum HostCallbackImpl implements HostCallback {
    INSTANCE
}
