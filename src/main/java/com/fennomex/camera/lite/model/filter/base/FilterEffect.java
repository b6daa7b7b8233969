package com.fennomex.camera.lite.model.filter.base;

/**
 * A geometric or local effect of the warp tool.
 */
public abstract class FilterEffect extends com.fennomex.camera.lite.model.effect.filter.FilterEffect {
}
