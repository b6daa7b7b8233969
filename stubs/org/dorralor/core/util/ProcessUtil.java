// Stand-in for the maker's core library process helper.
package org.dorralor.core.util;

import java.io.FileInputStream;

public final class ProcessUtil {
    private ProcessUtil() {
    }

    /** The name of this process, read from the framework, else from /proc/self/cmdline. */
    public static String getCurrentProcessName() {
        try {
            Object name = Class.forName("android.app.ActivityThread").getMethod("currentProcessName").invoke(null);
            if (name != null) {
                return (String) name;
            }
        } catch (Exception ignored) {
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) {
                end++;
            }
            return new String(buf, 0, end);
        } catch (Exception e) {
            return "";
        }
    }
}
