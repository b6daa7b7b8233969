/*
 * Draws one horizontal line at a third and one vertical line at two thirds, with the landscape
 * hint.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Intersect extends Composition {
    public Intersect() {
        super(0, 1 / 3f, 1, 1 / 3f, 2 / 3f, 0, 2 / 3f, 1);
        guide(false, 2);
    }
}
