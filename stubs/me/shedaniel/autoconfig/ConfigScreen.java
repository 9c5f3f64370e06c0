// Stand-in for the Cloth Config screen that AutoConfig builds: its entries edit the holder's config, and saving stores it.
package me.shedaniel.autoconfig;

import net.minecraft.class_437;

public class ConfigScreen<T extends ConfigData> extends class_437 {
    private final ConfigHolder<T> holder;

    ConfigScreen(ConfigHolder<T> holder) { this.holder = holder; }

    public T config() { return holder.get(); }

    public void save() { holder.save(); }
}
