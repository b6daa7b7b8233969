/*
 * Draws two lines from the top centre to both bottom corners, with the portrait hint.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class TriangularBuilding extends Composition {
    public TriangularBuilding() {
        super(0.5f, 0, 0, 1, 0.5f, 0, 1, 1);
        guide(false, 1);
    }
}
