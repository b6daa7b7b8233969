package studio.camera.core.composition.model;

/** A guide the user can move or resize, so its selector stays open after choosing it. */
public abstract class AdjustableComposition extends app.composition.model.Composition {
}
