/*
 * Runs after each return of tryBreakBlock on class_3225. When the mod is enabled and the break
 * succeeds, it either compounds a slowdown on field_14008's class_5134.field_23719 attribute or
 * leaves that attribute alone, and sends the resulting ratio through method_7353 in both cases.
 * The modifier ID equals the one in ModConfig, so ModConfig.resetPlayerSpeed removes what this
 * code adds.
 */
package com.fenberio.mixin;

import com.fenberio.config.ModConfig;

import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class BlockBreakMixin {

    @Shadow @Final
    protected class_3222 field_14008;

    private static final class_2960 MODIFIER_ID =
            class_2960.method_60655("fenberio", "breaking_slowness");

    private final Random random = new Random();

    @Inject(method = "tryBreakBlock", at = @At("RETURN"))
    private void onBlockBroken(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // The break's result is read from the callback, so failed attempts change nothing.
        if (!ModConfig.INSTANCE.enabled || !cir.getReturnValue()) return;
        // Players for whom method_7337 or method_7325 returns true are left untouched.
        if (field_14008.method_7337() || field_14008.method_7325()) return;

        class_1324 speedAttr = field_14008.method_5996(
                class_5134.field_23719);
        if (speedAttr == null) return;

        if (random.nextDouble() > ModConfig.INSTANCE.luckChance) {
            // Read from this mod's modifier alone, so the penalty compounds without sprint bonuses.
            class_1322 old = speedAttr.method_6199(MODIFIER_ID);
            double speedBefore = speedAttr.method_6201() * (old == null ? 1 : 1 + old.comp_2449());

            // Removing first leaves a single modifier under this ID when the replacement is added.
            speedAttr.method_6200(MODIFIER_ID);

            double newSpeed = speedBefore * ModConfig.INSTANCE.speedMultiplier;
            double baseSpeed = speedAttr.method_6201();
            // With base 0.1 and an old amount of -0.1, speedBefore is 0.09. At multiplier 0.9,
            // newSpeed is 0.081, so newAmount becomes -0.19.
            double newAmount = newSpeed / baseSpeed - 1.0;

            class_1322 modifier = new class_1322(
                    MODIFIER_ID,
                    newAmount,
                    class_1322.class_1323.field_6331
            );
            speedAttr.method_26835(modifier);
            // The message shows the ratio to base, for example "0.8100" after two breaks at 0.9.
            String val = String.format("%.4f", newSpeed / baseSpeed);
            field_14008.method_7353(
                    class_2561.method_43469("msg.fenberio.unlucky", val).method_27692(class_124.field_1061),
                    true
            );
        } else {
            // Unlike the unlucky branch, this ratio divides method_6194() by the base instead of
            // using only this mod's modifier.
            String val = String.format("%.4f", speedAttr.method_6194() / speedAttr.method_6201());
            field_14008.method_7353(
                    class_2561.method_43469("msg.fenberio.lucky", val).method_27692(class_124.field_1068),
                    true
            );
        }
    }
}
