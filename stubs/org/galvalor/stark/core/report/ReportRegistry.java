// Stand-in for the ad mediation SDK's registry of per-network report adapters.
package org.galvalor.stark.core.report;

import java.util.HashMap;
import java.util.Map;

public class ReportRegistry {
    public static final Map<String, Class<?>> adapters = new HashMap<>();
}
