// Stand-in for the maker's service registry: a registered service, else one made from the class itself.
package com.chaos.library.core;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<Class<?>, Object> services = new HashMap<>();

    protected ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The service of that type; a concrete class with a no-argument constructor is made on first use. */
    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null && !type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return type.cast(service);
    }
}
