// Stand-in for the remote-config SDK: attributes come from <files>/remote_config/attributes.properties (else the file
// named by the system property remote.config) and files from <files>/remote_config/files/ (then the app's assets); unset keys answer their defaults.
package org.dorravio.library;

import android.content.Context;

import org.dorralor.core.context.XalContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteConfig {
    public static final Companion Companion = new Companion();

    private RemoteConfig() {
    }

    public interface CloudAttributeUpdateListener {
        void onAttributeUpdated(String module);
    }

    public interface CloudFileUpdatedListener {
        void onFileUpdated(String fileName);
    }

    public static String getString(String key, String defaultValue) {
        return Companion.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return Companion.getInt(key, defaultValue);
    }

    public static final class Companion {
        private final Properties values = new Properties();
        private final List<CloudAttributeUpdateListener> attributeListeners = new CopyOnWriteArrayList<>();
        private final List<CloudFileUpdatedListener> fileListeners = new CopyOnWriteArrayList<>();
        private List<String> modules = Arrays.asList();
        private boolean loaded;

        private Companion() {
        }

        public void setModules(String... names) {
            modules = Arrays.asList(names);
        }

        public void addAttributeListener(CloudAttributeUpdateListener listener) {
            attributeListeners.add(listener);
        }

        public void addFileListener(CloudFileUpdatedListener listener) {
            fileListeners.add(listener);
        }

        /** Reads the local attributes and tells the listeners about every module and file there is. */
        public void init() {
            Context context = XalContext.getApplicationContext();
            if (context == null) {
                return;
            }
            load(context);
            for (String module : modules) {
                for (CloudAttributeUpdateListener l : attributeListeners) {
                    l.onAttributeUpdated(module);
                }
            }
            String[] files = new File(root(context), "files").list();
            if (files != null) {
                for (String name : files) {
                    for (CloudFileUpdatedListener l : fileListeners) {
                        l.onFileUpdated(name);
                    }
                }
            }
        }

        public String getString(String key, String defaultValue) {
            if (!loaded) {
                Context context = XalContext.getApplicationContext();
                if (context != null) {
                    load(context);
                }
            }
            synchronized (values) {
                return values.getProperty(key, defaultValue);
            }
        }

        public int getInt(String key, int defaultValue) {
            try {
                return Integer.parseInt(getString(key, String.valueOf(defaultValue)).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public InputStream openFile(Context context, String name) throws IOException {
            File file = new File(new File(root(context), "files"), name);
            return file.isFile() ? new FileInputStream(file) : context.getAssets().open(name);
        }

        private static File root(Context context) {
            return new File(context.getFilesDir(), "remote_config");
        }

        private void load(Context context) {
            Properties read = new Properties();
            File file = new File(root(context), "attributes.properties");
            if (!file.isFile() && System.getProperty("remote.config") != null) {
                file = new File(System.getProperty("remote.config"));
            }
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    read.load(in);
                } catch (IOException ignored) {
                }
            }
            synchronized (values) {
                values.clear();
                values.putAll(read);
                loaded = true;
            }
        }
    }
}
