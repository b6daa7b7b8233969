/*
 * Draws the rule-of-thirds grid: two vertical and two horizontal lines at one and two thirds.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridAverage extends Composition {
    public GridAverage() {
        super(1 / 3f, 0, 1 / 3f, 1, 2 / 3f, 0, 2 / 3f, 1, 0, 1 / 3f, 1, 1 / 3f, 0, 2 / 3f, 1, 2 / 3f);
    }
}
