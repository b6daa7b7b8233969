// Stand-in for the maker's file utility: c() deletes a file or a folder with its contents.
package org.d.a.f;

import java.io.File;

public final class m {
    private m() {
    }

    public static boolean c(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                c(child);
            }
        }
        return file.delete();
    }
}
