/*
 * Supplies a settings screen factory: each call receives the parent screen and builds one General
 * category whose entries start from the current fields of ModConfig.INSTANCE. Entries change
 * INSTANCE only through their save consumers. The saving runnable then calls save(), which writes
 * the JSON file and, when enabled is false, removes the breaking modifier.
 */
package com.fenberio.integration;

import com.fenberio.config.ModConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2561;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(class_2561.method_43471("title.fenberio.config"));

            ConfigEntryBuilder eb = builder.entryBuilder();
            ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("General"));

            general.addEntry(eb.startTextDescription(
                            class_2561.method_43471("option.fenberio.youtube_desc")
                                    .method_27695(class_124.field_1061, class_124.field_1067))
                    .build());

            // Starts false on every opening and is stored nowhere, so the link step runs only when
            // the user switches it on and saves.
            general.addEntry(eb.startBooleanToggle(
                            class_2561.method_43471("option.fenberio.youtube_button"), false)
                    .setSaveConsumer(v -> {
                        if (v) {
                            class_156.method_668().method_670("https://video.example/@modauthor");
                        }
                    })
                    .setYesNoTextSupplier(v -> class_2561.method_43471("option.fenberio.click_to_open").method_27692(class_124.field_1075))
                    .build());

            general.addEntry(eb.startBooleanToggle(
                            class_2561.method_43471("option.fenberio.enabled"),
                            ModConfig.INSTANCE.enabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(v -> ModConfig.INSTANCE.enabled = v)
                    .build());

            // No bounds are set. On each unlucky break the mixin multiplies the previously tracked
            // speed by this value, so 0.9 applied twice gives 0.81 of base.
            general.addEntry(eb.startDoubleField(
                            class_2561.method_43471("option.fenberio.multiplier"),
                            ModConfig.INSTANCE.speedMultiplier)
                    .setDefaultValue(0.9)
                    .setSaveConsumer(v -> ModConfig.INSTANCE.speedMultiplier = v)
                    .build());

            // The slowdown applies when a draw in [0,1) exceeds this value, so 0.5 slows about
            // half the breaks and 1.0 or more slows none.
            general.addEntry(eb.startDoubleField(
                            class_2561.method_43471("option.fenberio.chance"),
                            ModConfig.INSTANCE.luckChance)
                    .setDefaultValue(0.5)
                    .setSaveConsumer(v -> ModConfig.INSTANCE.luckChance = v)
                    .build());

            // Persists INSTANCE through save(); the values written are those the save consumers
            // placed there.
            builder.setSavingRunnable(ModConfig.INSTANCE::save);
            return builder.build();
        };
    }
}
