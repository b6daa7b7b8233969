/*
 * Callback of a guide picker: it reports the chosen composition or asks for the guide to be
 * hidden.
 */
package app.camera.composition.core.listener;

import app.composition.model.Composition;

public interface CompositionSelectorListener {
    void onEffectChanged(Composition effect);

    void hideComposition();
}
