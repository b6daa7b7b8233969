/*
 * Same contract as listener.EditListener under this package, adding nothing.
 */
package com.fennomex.camera.lite.listeners;

public interface EditListener extends com.fennomex.camera.lite.listener.EditListener {
}
