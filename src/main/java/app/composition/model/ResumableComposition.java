package app.composition.model;

/** A guide that animates, so it is paused while not shown. */
public abstract class ResumableComposition extends Composition {
    public abstract void pause();

    public abstract void resume();
}
