// Stand-in for the maker's component framework: creates the app's component class once per class.
package org.odin;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class OdinManager {
    private static final Map<Class<?>, Object> components = new HashMap<>();
    private static Application application;

    public static synchronized void init(Application app, Class<?> componentClass) {
        application = app;
        if (!components.containsKey(componentClass)) {
            try {
                components.put(componentClass, componentClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(componentClass.getName(), e);
            }
        }
    }

    public static synchronized Object getComponent(Class<?> componentClass) {
        return components.get(componentClass);
    }

    public static Application getApplication() {
        return application;
    }
}
