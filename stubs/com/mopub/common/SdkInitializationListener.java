// Stand-in for the MoPub SDK's initialization callback.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
