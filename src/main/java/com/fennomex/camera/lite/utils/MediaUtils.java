/*
 * The same image-registration helpers as MediaStoreUtils, under another name.
 */
package com.fennomex.camera.lite.utils;

public class MediaUtils extends MediaStoreUtils {
}
