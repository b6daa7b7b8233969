// Stand-in for the ad mediation SDK's native request options (free-form extras).
package org.galvalor.stark.openapi;

public class u {
    final String extras;

    u(String extras) {
        this.extras = extras;
    }

    public static class Builder {
        private String extras;

        public Builder a(String extras) {
            this.extras = extras;
            return this;
        }

        public u a() {
            return new u(extras);
        }
    }
}
