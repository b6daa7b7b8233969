// Stand-in for the Fyber Marketplace SDK's error codes.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    NO_FILL, CANCELLED, CONNECTION_ERROR, CONNECTION_TIMEOUT, SERVER_INTERNAL_ERROR, SERVER_INVALID_RESPONSE,
    LOAD_TIMEOUT, UNSPECIFIED
}
