// Stand-in for the display.io SDK's consent states.
package io.display.sdk.consent;

public enum ConsentState {
    UNKNOWN, GRANTED, DENIED
}
