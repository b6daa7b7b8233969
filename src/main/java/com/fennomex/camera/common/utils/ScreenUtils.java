/*
 * Adds nothing; exposes the util package's ScreenUtils under this package name.
 */
package com.fennomex.camera.common.utils;

public class ScreenUtils extends com.fennomex.camera.common.util.ScreenUtils {
}
