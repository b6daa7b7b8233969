// Stand-in for the promotion highlight library: remembers which home-button highlights were asked for per activity.
package promo.highlight.lib.core.home.button;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class HighlightManager {
    public static final HighlightManager instance = new HighlightManager();
    private final WeakHashMap<Activity, Set<Integer>> shown = new WeakHashMap<>();

    private HighlightManager() {
    }

    public synchronized void show(int position, Activity activity) {
        Set<Integer> positions = shown.get(activity);
        if (positions == null) {
            positions = new HashSet<>();
            shown.put(activity, positions);
        }
        positions.add(position);
    }

    public synchronized boolean isShown(int position, Activity activity) {
        Set<Integer> positions = shown.get(activity);
        return positions != null && positions.contains(position);
    }
}
