// Stand-in for an obfuscated string utility: a() compares two texts, null-safe.
package org.b.a.b;

public final class b_2 {
    private b_2() {
    }

    public static boolean a(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }
}
