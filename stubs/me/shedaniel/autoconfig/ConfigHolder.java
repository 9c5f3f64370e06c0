// Stand-in for Cloth Config's AutoConfig ConfigHolder: loads the config through its serializer, saves it and tells its listeners.
package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.event.ConfigSerializeEvent;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/**
 * A class built straight from a serializer here; in AutoConfig, ConfigHolder is an interface that
 * AutoConfig.register returns.
 */
public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private final List<ConfigSerializeEvent.Save<T>> saveListeners = new ArrayList<>();
    private T config;

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        load();
    }

    public T get() { return config; }

    public void load() { config = serializer.deserialize(); }

    public void save() {
        serializer.serialize(config);
        for (ConfigSerializeEvent.Save<T> listener : saveListeners) listener.onSave(this, config);
    }

    public void registerSaveListener(ConfigSerializeEvent.Save<T> listener) { saveListeners.add(listener); }
}
