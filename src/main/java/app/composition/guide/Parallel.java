/*
 * Draws two horizontal lines at 0.35 and 0.65 of the height, with the tilt guide.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Parallel extends Composition {
    public Parallel() {
        super(0, 0.35f, 1, 0.35f, 0, 0.65f, 1, 0.65f);
        guide(true, 0);
    }
}
