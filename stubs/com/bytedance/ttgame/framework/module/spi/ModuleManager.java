// Stand-in for the host game SDK's ModuleManager: the registry through which modules find host services.
package com.bytedance.ttgame.framework.module.spi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service registry. The host registers its services before it loads a module.
 */
public class ModuleManager {
    public static final ModuleManager INSTANCE = new ModuleManager();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /**
     * The service registered for the interface, or null.
     */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }
}
