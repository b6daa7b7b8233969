// Stand-in for the host SDK's callback to the app.
package org.host.sdk.callback;

public interface HostCallback {
}
