/*
 * Draws a vertical line and a horizontal line through the centre of the frame.
 */
package app.composition.guide;

import app.composition.model.Composition;

public class Cross extends Composition {
    public Cross() {
        super(0.5f, 0, 0.5f, 1, 0, 0.5f, 1, 0.5f);
    }
}
