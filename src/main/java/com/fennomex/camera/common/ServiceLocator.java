package com.fennomex.camera.common;

import java.util.HashMap;
import java.util.Map;

/** Registry of app services by type; get answers null for a type nobody registered. */
public class ServiceLocator {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
