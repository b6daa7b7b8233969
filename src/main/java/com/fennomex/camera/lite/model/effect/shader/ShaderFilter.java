package com.fennomex.camera.lite.model.effect.shader;

import com.fennomex.camera.lite.model.effect.base.FilterEffect;

/**
 * A shader filter with no programme loaded: the picture passes through unchanged.
 */
public class ShaderFilter extends FilterEffect {
}
