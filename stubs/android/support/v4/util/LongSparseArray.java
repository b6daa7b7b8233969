// Stand-in for the old support library's LongSparseArray, which transitionseverywhere 1.8.1 calls; the registry does not serve that library.
package android.support.v4.util;

public class LongSparseArray<E> extends androidx.collection.LongSparseArray<E> {
}
