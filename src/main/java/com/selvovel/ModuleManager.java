package com.selvovel;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of module implementations. A module is registered under its interface and, when
 * given, under a name; getModule returns null for a module nobody registered.
 */
public class ModuleManager {

    private static final ModuleManager instance = new ModuleManager();

    private final Map<Class<?>, Object> modulesByClass = new HashMap<>();
    private final Map<String, Object> modulesByName = new HashMap<>();
    private Context context;

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    /** Keeps the application context that module constructors are given. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized <T> void registerModule(Class<T> clazz, T module) {
        modulesByClass.put(clazz, module);
    }

    public synchronized <T> void registerModule(String name, Class<T> clazz, T module) {
        modulesByName.put(name, module);
        modulesByClass.put(clazz, module);
    }

    public synchronized <T> T getModule(Class<T> clazz) {
        return clazz.cast(modulesByClass.get(clazz));
    }

    /** The module registered under name, if it is of type clazz; otherwise null. */
    public synchronized <T> T getModule(String name, Class<T> clazz) {
        Object module = modulesByName.get(name);
        return clazz.isInstance(module) ? clazz.cast(module) : null;
    }
}
