/*
 * Draws no lines and shows no guide, so the preview is left plain.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Original extends Composition {
    public Original() {
        super();
    }
}
