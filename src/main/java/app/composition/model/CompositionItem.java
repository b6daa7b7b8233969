/*
 * One picker entry, fixed at construction except for a mutable selected flag that starts false.
 * The composition, image and description resource ids, and code string are only read back through
 * getters.
 */
package app.composition.model;

/** One entry of the guide picker: the guide, its preview image, its name and its stats code. */
public class CompositionItem {
    private final Composition composition;
    private final int imageRes;
    private final int description;
    private final String code;
    private boolean selected;

    public CompositionItem(Composition composition, int imageRes, int description, String code) {
        this.composition = composition;
        this.imageRes = imageRes;
        this.description = description;
        this.code = code;
    }

    public Composition getComposition() {
        return composition;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Returns the code string passed to the constructor, not the description resource.
     */
    public String getName() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
