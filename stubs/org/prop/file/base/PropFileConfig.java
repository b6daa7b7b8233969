// Stand-in for the maker's prop-file configuration: key=value pairs from <files>/<name> (an updated copy) or else the app's asset <name>; a missing key answers its default.
package org.prop.file.base;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class PropFileConfig {
    private final Properties props = new Properties();

    public PropFileConfig(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        try (InputStream in = file.isFile() ? new FileInputStream(file) : context.getAssets().open(fileName)) {
            props.load(in);
        } catch (Exception ignored) {
        }
    }

    public String getString(String key) {
        return props.getProperty(key);
    }

    public String getString(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return (int) getLong(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(props.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
