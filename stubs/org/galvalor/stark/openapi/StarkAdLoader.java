// Stand-in for the ad mediation SDK's loader entry: prepares ads of the units ahead of use.
package org.galvalor.stark.openapi;

public class StarkAdLoader {
    public static void prepare(String[] unitIds) {
        V.a(unitIds);
    }
}
