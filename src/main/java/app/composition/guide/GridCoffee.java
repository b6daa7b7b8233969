/*
 * Draws a centred square from a quarter to three quarters, split by a vertical middle line, with
 * the tilt guide shown.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridCoffee extends Composition {
    public GridCoffee() {
        super(0.25f, 0.25f, 0.75f, 0.25f, 0.75f, 0.25f, 0.75f, 0.75f, 0.75f, 0.75f, 0.25f, 0.75f, 0.25f, 0.75f, 0.25f, 0.25f, 0.5f, 0.25f, 0.5f, 0.75f);
        guide(true, 0);
    }
}
