/*
 * Draws one slanted line from 70% height on the left to 30% on the right.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Oblique extends Composition {
    public Oblique() {
        super(0, 0.7f, 1, 0.3f);
    }
}
