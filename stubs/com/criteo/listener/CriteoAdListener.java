// Stand-in for the Criteo SDK's ad listener.
package com.criteo.listener;

public interface CriteoAdListener {
    void onAdFetchSucceeded();

    void onAdFetchFailed(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
