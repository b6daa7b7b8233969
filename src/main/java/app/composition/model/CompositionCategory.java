/*
 * A titled group of picker entries. The title is an int, and the items keep insertion order.
 * getItems returns the list itself, so changes callers make show up in the category.
 */
package app.composition.model;

import java.util.ArrayList;
import java.util.List;

public class CompositionCategory {
    private final int title;
    private final List<CompositionItem> items = new ArrayList<>();

    public CompositionCategory(int title) {
        this.title = title;
    }

    public void addItem(CompositionItem item) {
        items.add(item);
    }

    public List<CompositionItem> getItems() {
        return items;
    }

    public int getTitle() {
        return title;
    }
}
