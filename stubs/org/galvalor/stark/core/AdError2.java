// Stand-in for the ad mediation SDK's error codes.
package org.galvalor.stark.core;

public enum AdError2 {
    UNSPECIFIED("1000"), NETWORK_NO_FILL("1001"), NETWORK_TIMEOUT("1002"), NETWORK_INVALID_REQUEST("1003"),
    NETWORK_INVALID_PARAMETER("1004"), NETWORK_RETURN_NULL_RESULT("1005"), CONNECTION_ERROR("1006"),
    SERVER_ERROR("1007"), CONTEXT_ERROR("1008"), IMAGE_DOWNLOAD_FAILURE("1009"), LOADER_CANCEL("1010"),
    NATIVE_ADAPTER_NOT_FOUND("1011"), NATIVE_RENDERER_CONFIGURATION_ERROR("1012");

    public final String code;

    AdError2(String code) {
        this.code = code;
    }
}
