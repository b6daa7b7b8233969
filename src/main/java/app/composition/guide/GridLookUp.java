/*
 * Draws lines from both bottom corners to the top centre, a line at two-thirds height, and the
 * portrait hint.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridLookUp extends Composition {
    public GridLookUp() {
        super(0, 1, 0.5f, 0, 1, 1, 0.5f, 0, 0, 2 / 3f, 1, 2 / 3f);
        guide(false, 1);
    }
}
