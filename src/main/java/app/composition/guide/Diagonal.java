/*
 * Draws one diagonal from the bottom-left corner to the top-right corner.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Diagonal extends Composition {
    public Diagonal() {
        super(0, 1, 1, 0);
    }
}
