// Stand-in for Cloth Config's entry builder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ConfigEntry<Void> startTextDescription(class_2561 text) {
        return new ConfigEntry<>(text, null);
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value);
    }

    public ConfigEntry<Double> startDoubleField(class_2561 name, double value) {
        return new ConfigEntry<>(name, value);
    }
}
