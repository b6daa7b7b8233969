// Stand-in for the download library's entry point.
package com.apollo.downloadlibrary;

import android.app.Application;
import android.content.Context;

public final class ApolloDownloader {
    private static ApolloDownloader instance;
    private Application application;

    public static synchronized ApolloDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ApolloDownloader();
        }
        return instance;
    }

    public void init(Application app) {
        application = app;
    }

    public boolean isInitialized() {
        return application != null;
    }
}
