/*
 * The same density and screen helpers as DensityUtils, under this name.
 */
package com.fennomex.camera.lite.graffiti.util;

public class DisplayUtils extends DensityUtils {
}
