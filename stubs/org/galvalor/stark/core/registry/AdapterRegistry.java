// Stand-in for the ad mediation SDK's registry of per-network handler classes.
package org.galvalor.stark.core.registry;

import java.util.HashMap;
import java.util.Map;

public class AdapterRegistry {
    public static final Map<String, Class<?>> classMap = new HashMap<>();
}
