// Stand-in for Firebase core options.
package com.google.firebase;

public final class FirebaseOptions {
    private final String applicationId;
    private final String gcmSenderId;

    /**
     * Accepts a null or empty application id, unlike Firebase, which refuses to build options
     * without one.
     */
    FirebaseOptions(String applicationId, String gcmSenderId) {
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
