/*
 * Draws both diagonals of the frame, which cross at its centre.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridDiagonalDouble extends Composition {
    public GridDiagonalDouble() {
        super(0, 0, 1, 1, 1, 0, 0, 1);
    }
}
