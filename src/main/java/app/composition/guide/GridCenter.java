/*
 * Draws the outline of a centred square whose edges lie at 0.3 and 0.7 of the width and height.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridCenter extends Composition {
    public GridCenter() {
        super(0.3f, 0.3f, 0.7f, 0.3f, 0.7f, 0.3f, 0.7f, 0.7f, 0.7f, 0.7f, 0.3f, 0.7f, 0.3f, 0.7f, 0.3f, 0.3f);
    }
}
