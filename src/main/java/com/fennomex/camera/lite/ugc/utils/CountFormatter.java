/*
 * Exposes the count formatter under this package as well and adds nothing to it.
 */
package com.fennomex.camera.lite.ugc.utils;

public class CountFormatter extends com.fennomex.camera.lite.ugc.util.CountFormatter {
}
