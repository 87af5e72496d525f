package com.fenberio;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FenbeRioMod implements ModInitializer {
    public static final String MOD_ID = "fenberio";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Identifier built from MOD_ID under the "fenberio" namespace; the modifier code elsewhere
     * builds its own identifier with a different path.
     */
    public static final class_2960 SLOW_MODIFIER_ID = class_2960.method_60655(MOD_ID, "break_slow");

    @Override
    public void onInitialize() {
        LOGGER.info("FenbeRio mod loaded — breaking blocks will halve your speed!");
    }
}
