/*
 * Same switches as config.MaterialFeature, reachable under this package; it adds no members.
 */
package com.fennomex.camera.lite.materialugc.feature;

public class MaterialFeature extends com.fennomex.camera.lite.materialugc.config.MaterialFeature {
}
