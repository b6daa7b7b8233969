/*
 * Draws the diagonal from the top-left corner plus lines from the other two corners to the centre.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridGoldTriangle extends Composition {
    public GridGoldTriangle() {
        super(0, 0, 1, 1, 1, 0, 0.5f, 0.5f, 0, 1, 0.5f, 0.5f);
    }
}
