// Stand-in for the old support library's ArrayMap, which transitionseverywhere 1.8.1 calls; the registry does not serve that library.
package android.support.v4.util;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public ArrayMap() {
    }

    public ArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
