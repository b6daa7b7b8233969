/*
 * The kinds a material can have; fromJson maps unknown type names to NORMAL.
 */
package com.fennomex.camera.lite.store.data.material.bean;

public enum MaterialType {
    NORMAL, VIP, AD
}
