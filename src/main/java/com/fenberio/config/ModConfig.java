package com.fenberio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5134;

/**
 * Settings persisted as pretty-printed JSON in fenberio.json in the loader's config directory.
 * The single shared copy lives in INSTANCE.
 */
public class ModConfig {

    public boolean enabled = true;
    public double speedMultiplier = 0.9;
    public double luckChance = 0.5;

    private static final File FILE =
            new File(FabricLoader.getInstance().getConfigDir().toFile(),
                    "fenberio.json");

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final class_2960 MODIFIER_ID =
            class_2960.method_60655("fenberio", "breaking_slowness");

    /**
     * Loaded once, when the class is first used.
     */
    public static ModConfig INSTANCE = load();

    /**
     * A missing file, an IOException while reading, malformed JSON, or a file that parses to null all
     * give a fresh object with the field defaults.
     */
    public static ModConfig load() {
        if (FILE.exists()) {
            try (FileReader reader = new FileReader(FILE)) {
                ModConfig config = GSON.fromJson(reader, ModConfig.class);
                return config != null ? config : new ModConfig();
            } catch (IOException | JsonParseException e) {
                return new ModConfig();
            }
        }
        return new ModConfig();
    }

    /**
     * Writes the file first, then clears any existing slowness modifier when disabled. A failed
     * write is only printed, and the reset still runs.
     */
    public void save() {
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!enabled) {
            resetPlayerSpeed();
        }
    }

    /**
     * Removes the slowness modifier from the player's speed attribute.
     */
    private void resetPlayerSpeed() {
        class_310 client = class_310.method_1551();
        // With no client player, nothing is changed.
        if (client.field_1724 != null) {
            class_1324 speedAttr = client.field_1724.method_5996(
                    class_5134.field_23719);

            if (speedAttr != null && speedAttr.method_6199(MODIFIER_ID) != null) {
                speedAttr.method_6200(MODIFIER_ID);
            }
        }
    }
}
