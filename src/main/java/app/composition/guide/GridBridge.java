/*
 * Draws a middle horizon plus lines from both bottom corners to the centre, with the landscape
 * hint.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class GridBridge extends Composition {
    public GridBridge() {
        super(0, 0.5f, 1, 0.5f, 0, 1, 0.5f, 0.5f, 1, 1, 0.5f, 0.5f);
        guide(false, 2);
    }
}
