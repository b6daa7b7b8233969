/*
 * The util package's density helpers, inherited unchanged, under the utils package.
 */
package com.fennomex.camera.lite.graffiti.utils;

public class DensityUtils extends com.fennomex.camera.lite.graffiti.util.DensityUtils {
}
