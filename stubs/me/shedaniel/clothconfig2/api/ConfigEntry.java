// Stand-in for Cloth Config's entry builders and entries: a name, a shown value a user may change, a save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

public class ConfigEntry<T> {
    public final class_2561 name;
    public T value;
    private Consumer<T> saveConsumer = value -> { };

    ConfigEntry(class_2561 name, T value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Ignored here; Cloth Config resets entries to it.
     */
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public ConfigEntry<T> setYesNoTextSupplier(Function<Boolean, class_2561> supplier) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    void save() {
        saveConsumer.accept(value);
    }
}
