// Stand-in for the Smaato SDK's banner load listener.
package com.smaato.soma;

public interface AdListenerInterface {
    void onReceiveAd(boolean success);
}
