/*
 * Alias of the contract interface with the same name, adding no members.
 */
package com.fennomex.camera.lite.camera.complete.callback;

public interface CompletePageHandler extends com.fennomex.camera.lite.camera.complete.contract.CompletePageHandler {
}
