// Stand-in for Cloth Config's screen builder: its screen holds the entries and saves them.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final Screen screen = new Screen();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Unlike Cloth Config, every name shares one entry list here.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return new ConfigCategory(screen.entries);
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    public Screen build() {
        return screen;
    }

    /** The built screen: saving hands each entry's value to its consumer, then runs the saving runnable. */
    public static class Screen extends class_437 {
        public final List<ConfigEntry<?>> entries = new ArrayList<>();
        private Runnable savingRunnable = () -> { };

        public void save() {
            entries.forEach(ConfigEntry::save);
            savingRunnable.run();
        }
    }
}
