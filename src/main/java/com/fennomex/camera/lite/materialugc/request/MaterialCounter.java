/*
 * The data package's MaterialCounter under this package name; it adds no members.
 */
package com.fennomex.camera.lite.materialugc.request;

public class MaterialCounter extends com.fennomex.camera.lite.materialugc.data.MaterialCounter {
}
