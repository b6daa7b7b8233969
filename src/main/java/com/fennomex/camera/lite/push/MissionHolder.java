/*
 * Adds no members; the cache MissionHolder under the push package.
 */
package com.fennomex.camera.lite.push;

public class MissionHolder extends com.fennomex.camera.lite.data.cache.MissionHolder {
}
