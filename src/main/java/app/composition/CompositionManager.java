/*
 * Holds a process-wide set of composition guide items grouped into four categories, plus a default
 * item kept outside every category, and tracks which single item is currently selected.
 * getInstance builds the set once, on first use. After that, select, getDefault and reset move the
 * selection and keep each item's own selected flag in step with the selected field. Callers read
 * the grouped items through getCategories and the active one through getSelected or
 * getCurrentGrid.
 */
package app.composition;

import com.ImageCutter.PhotoEditor.CutPastePhoto.R;

import app.composition.model.CompositionCategory;
import app.composition.model.CompositionItem;
import app.composition.guide.Cross;
import app.composition.guide.Diagonal;
import app.composition.guide.GridAverage;
import app.composition.guide.GridBridge;
import app.composition.guide.GridCenter;
import app.composition.guide.GridCoffee;
import app.composition.guide.GridDiagonalDouble;
import app.composition.guide.GridFoodFork;
import app.composition.guide.GridGoldTriangle;
import app.composition.guide.GridLookUp;
import app.composition.guide.Intersect;
import app.composition.guide.Oblique;
import app.composition.guide.Original;
import app.composition.guide.Parallel;
import app.composition.guide.TriangularBuilding;

import java.util.ArrayList;

public class CompositionManager {

    /**
     * Built once in initCategories and returned as is by getCategories, so a change a caller makes
     * to it is seen by every later caller.
     */
    private ArrayList<CompositionCategory> categories;

    /**
     * The Original guide, used as the fallback whenever a selection is cleared. It is never added
     * to a category, so it does not appear in the category lists.
     */
    private CompositionItem defaultItem;
    private CompositionItem selected;

    /**
     * volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built categories.
     */
    private volatile static CompositionManager mInstance;

    private CompositionManager() {
    }

    public static CompositionManager getInstance() {
        if (mInstance == null) {
            synchronized (CompositionManager.class) {
                if (mInstance == null) {
                    // The instance is filled in through a local and only then published, so no
                    // thread can get a manager whose categories are still null.
                    CompositionManager instance = new CompositionManager();
                    instance.initCategories();
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    private void initCategories() {
        categories = new ArrayList<CompositionCategory>();

        CompositionCategory normal = new CompositionCategory(R.string.camera_composition_category_normal);
        // The last argument is a string code per item; across all fifteen items no two codes
        // repeat.
        defaultItem = new CompositionItem(new Original(), R.drawable.composition_dra_original, R.string.composition_original_name, "1000");
        normal.addItem(new CompositionItem(new Cross(), R.drawable.composition_dra_cross, R.string.composition_cross_name, "1006"));
        normal.addItem(new CompositionItem(new GridAverage(), R.drawable.composition_dra_grid_average, R.string.composition_grid_average_name, "1007"));
        normal.addItem(new CompositionItem(new GridDiagonalDouble(), R.drawable.composition_dra_grid_diagonal_double, R.string.composition_grid_diagonal_double, "1008"));
        normal.addItem(new CompositionItem(new GridGoldTriangle(), R.drawable.composition_dra_grid_gold_triangle, R.string.composition_grid_gold_triangle, "1011"));
        categories.add(normal);

        CompositionCategory food = new CompositionCategory(R.string.camera_composition_category_food);
        food.addItem(new CompositionItem(new Parallel(), R.drawable.composition_dra_parallel, R.string.composition_parallel_name, "1001"));
        food.addItem(new CompositionItem(new Diagonal(), R.drawable.composition_dra_diagonal, R.string.composition_diagonal_name, "1002"));
        food.addItem(new CompositionItem(new GridCenter(), R.drawable.composition_dra_grid_center, R.string.composition_grid_center_name, "1003"));
        food.addItem(new CompositionItem(new Oblique(), R.drawable.composition_dra_oblique, R.string.composition_oblique_name, "1004"));
        food.addItem(new CompositionItem(new GridFoodFork(), R.drawable.composition_dra_grid_food_fork, R.string.composition_grid_food_fork, "1009"));
        food.addItem(new CompositionItem(new GridCoffee(), R.drawable.composition_dra_grid_coffee, R.string.composition_grid_coffee, "1013"));
        categories.add(food);

        CompositionCategory landscape = new CompositionCategory(R.string.camera_composition_category_landscape);
        landscape.addItem(new CompositionItem(new Intersect(), R.drawable.composition_name_intersect, R.string.composition_intersect_name, "1005"));
        categories.add(landscape);

        CompositionCategory building = new CompositionCategory(R.string.camera_composition_category_building);
        building.addItem(new CompositionItem(new GridLookUp(), R.drawable.composition_dra_grid_look_up, R.string.composition_grid_look_up, "1010"));
        building.addItem(new CompositionItem(new GridBridge(), R.drawable.composition_dra_grid_bridge, R.string.composition_grid_bridge, "1012"));
        building.addItem(new CompositionItem(new TriangularBuilding(), R.drawable.composition_dra_triangular_building, R.string.composition_triangular_building, "1014"));
        categories.add(building);

        // The default starts out selected with its flag set, which select relies on, since it
        // clears the flag of whatever selected points to.
        selected = defaultItem;
        selected.setSelected(true);
    }

    public ArrayList<CompositionCategory> getCategories() {
        return categories;
    }

    public CompositionItem getSelected() {
        return selected;
    }

    /**
     * Not a plain getter: it moves the selection back to the default. If another item X is
     * selected, select takes its else branch, sets the default's flag and clears X's. If the
     * default is already selected, the first branch clears its flag and sets it again, so the
     * default stays selected.
     */
    public CompositionItem getDefault() {
        return select(defaultItem);
    }

    /**
     * Toggles item. Picking the item that is already selected clears it and falls back to the
     * default, while picking any other item sets it and clears the previous one. Example: with
     * Cross selected, select(Cross) returns the default, whereas select(Parallel) returns Parallel
     * and Cross loses its flag.
     */
    public CompositionItem select(CompositionItem item) {
        if (item.isSelected()) {
            item.setSelected(false);
            defaultItem.setSelected(true);
            selected = defaultItem;
        } else {
            item.setSelected(true);
            selected.setSelected(false);
            selected = item;
        }
        return selected;
    }

    /**
     * Returns the same value as getSelected.
     */
    public CompositionItem getCurrentGrid() {
        return selected;
    }

    /**
     * Acts only when a non-default item is selected. Passing that item to select takes the
     * toggle-off branch, which hands the selection back to the default.
     */
    public void reset() {
        if (selected != defaultItem) {
            select(selected);
        }
    }

}
