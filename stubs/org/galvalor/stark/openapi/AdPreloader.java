// Stand-in for the ad mediation SDK's preloader.
package org.galvalor.stark.openapi;

public class AdPreloader {
    public static void preload(String[] unitIds) {
        V.a(unitIds);
    }
}
