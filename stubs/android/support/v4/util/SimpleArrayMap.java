// Stand-in for the old support library's SimpleArrayMap, which transitionseverywhere 1.8.1 calls; the registry does not serve that library.
package android.support.v4.util;

public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
    public SimpleArrayMap() {
    }

    public SimpleArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
