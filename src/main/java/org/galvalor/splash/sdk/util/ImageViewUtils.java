package org.galvalor.splash.sdk.util;

/**
 * The splash image helpers under their second package name.
 */
public class ImageViewUtils extends org.galvalor.splash.sdk.utils.ImageViewUtils {
}
