/*
 * Holds two int constants; the private constructor blocks instantiation.
 */
package io.display.sdk;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131165262;
    public static final int activity_vertical_margin = 2131165264;

    private R$dimen() {
    }
}
