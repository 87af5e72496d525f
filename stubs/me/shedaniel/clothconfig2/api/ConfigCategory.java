// Stand-in for a Cloth Config category: adds entries to its screen.
package me.shedaniel.clothconfig2.api;

import java.util.List;

public class ConfigCategory {
    private final List<ConfigEntry<?>> entries;

    ConfigCategory(List<ConfigEntry<?>> entries) {
        this.entries = entries;
    }

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
