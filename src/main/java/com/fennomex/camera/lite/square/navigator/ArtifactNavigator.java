package com.fennomex.camera.lite.square.navigator;

import com.fennomex.camera.lite.square.proxy.SquareActionListener;

/** Card actions of the user's own works (moments). */
public interface ArtifactNavigator extends SquareActionListener {
}
