/*
 * Draws vertical lines at one and two thirds and a horizontal middle line, with the tilt guide.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridFoodFork extends Composition {
    public GridFoodFork() {
        super(1 / 3f, 0, 1 / 3f, 1, 2 / 3f, 0, 2 / 3f, 1, 0, 0.5f, 1, 0.5f);
        guide(true, 0);
    }
}
