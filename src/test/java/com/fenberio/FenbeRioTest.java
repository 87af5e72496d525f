/*
 * Drives the mod end to end through the stub Host: it creates the entrypoints named in
 * fabric.mod.json, fires the mixin's block-break hook on a stub player and opens the Mod Menu
 * config screen. Each test starts from a fresh ModConfig with luckChance 0, so every roll comes
 * out unlucky unless a test raises it. The client's local player is pointed at this test's player.
 * Results are read from the player's movement-speed attribute, whose base is 0.1.
 */
package com.fenberio;

import static org.junit.jupiter.api.Assertions.*;

import com.fenberio.config.ModConfig;
import com.fenberio.integration.ModMenuIntegration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.fabricmc.loader.Host;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod through its classes as the start joins them. */
class FenbeRioTest {
    private final class_3222 player = new class_3222();
    /**
     * The same attribute instance the mod modifies, so reads here see its modifiers.
     */
    private final class_1324 speed = player.method_5996(class_5134.field_23719);

    @BeforeEach
    void setUp() {
        ModConfig.INSTANCE = new ModConfig();
        ModConfig.INSTANCE.luckChance = 0;
        // The client singleton outlives each test, so its local player must be reset to this
        // test's player.
        class_310.method_1551().field_1724 = player;
    }

    @Test
    void entrypointsCreateTheModClasses() throws Exception {
        assertInstanceOf(FenbeRioMod.class, Host.entrypoint("main"));
        assertInstanceOf(ModMenuIntegration.class, Host.entrypoint("modmenu"));
    }

    @Test
    void unluckyBreaksCompoundThroughOneModifier() throws Exception {
        speed.method_26835(new class_1322(class_2960.method_60655("game", "sprint"), 0.3, class_1322.class_1323.field_6331));
        Host.breakBlock(player, true);
        Host.breakBlock(player, true);
        // The 0.1 base times 0.9 times 0.9 from two unlucky breaks at the default multiplier gives
        // 0.081, and the sprint modifier then multiplies that by 1 + 0.3.
        assertEquals(0.081 * 1.3, speed.method_6194(), 1e-9);
        assertEquals("msg.fenberio.unlucky", player.lastMessage.key());
        // The message carries the combined factor 0.81 with four decimals.
        assertEquals("0.8100", player.lastMessage.args()[0]);
    }

    @Test
    void luckyBreakKeepsSpeed() throws Exception {
        ModConfig.INSTANCE.luckChance = 1;
        Host.breakBlock(player, true);
        assertEquals(0.1, speed.method_6194());
        assertEquals("msg.fenberio.lucky", player.lastMessage.key());
    }

    @Test
    void noRollWhenFailedCreativeSpectatorOrDisabled() throws Exception {
        // Each case is switched off again before the next, so each one is checked alone.
        Host.breakBlock(player, false);
        player.creative = true;
        Host.breakBlock(player, true);
        player.creative = false;
        player.spectator = true;
        Host.breakBlock(player, true);
        player.spectator = false;
        ModConfig.INSTANCE.enabled = false;
        Host.breakBlock(player, true);
        assertNull(player.lastMessage);
        assertEquals(0.1, speed.method_6194());
    }

    @Test
    void settingsFileSavesLoadsAndResetsSpeed() throws Exception {
        Host.breakBlock(player, true);
        ModConfig.INSTANCE.enabled = false;
        ModConfig.INSTANCE.save();
        // Saving with the mod disabled must remove the slowdown that the earlier break applied.
        assertEquals(0.1, speed.method_6194());
        assertFalse(ModConfig.load().enabled);
        Path file = Path.of("config", "fenberio.json");
        // An empty file, broken JSON and a missing file each fall back to defaults, where enabled
        // is true.
        Files.writeString(file, "");
        assertTrue(ModConfig.load().enabled);
        Files.writeString(file, "{");
        assertTrue(ModConfig.load().enabled);
        Files.delete(file);
        assertTrue(ModConfig.load().enabled);
    }

    @Test
    void screenShowsAndSavesSettings() throws Exception {
        ConfigBuilder.Screen screen = Host.openScreen();
        List<ConfigEntry> entries = (List) screen.entries;
        // Order: a text description with no value, a toggle, the enabled toggle, the speed
        // multiplier 0.9 and the luck chance 0.0.
        assertEquals(Arrays.asList(null, false, true, 0.9, 0.0), entries.stream().map(e -> e.value).toList());
        entries.get(2).value = false;
        entries.get(3).value = 0.6;
        entries.get(4).value = 0.3;
        screen.save();
        for (ModConfig config : List.of(ModConfig.INSTANCE, ModConfig.load())) {
            // Checking both the live instance and a fresh load shows that the entries' save
            // consumers ran and the file was written.
            assertEquals(List.of(false, 0.6, 0.3), List.of(config.enabled, config.speedMultiplier, config.luckChance));
        }
    }
}
