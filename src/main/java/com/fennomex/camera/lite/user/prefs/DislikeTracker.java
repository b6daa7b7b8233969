/*
 * Exposes the stored-preferences dislike tracker under this package and adds no members.
 */
package com.fennomex.camera.lite.user.prefs;

public class DislikeTracker extends com.fennomex.camera.lite.storage.prefs.DislikeTracker {
}
