package app.composition.callback;

/** A view that redraws when its composition guide changes. */
public interface Invalidatable {
    void onInvalidate();
}
