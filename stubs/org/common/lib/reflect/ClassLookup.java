// Stand-in for the maker's common library reflection helper: the class of that name, or null.
package org.common.lib.reflect;

public final class ClassLookup {
    private ClassLookup() {
    }

    public static Class<?> findClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }
}
