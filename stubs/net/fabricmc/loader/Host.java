// Stand-in for the game and loader starting the mod; reflection stands in for Mixin's weaving.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Host {
    static final JsonObject MOD = read("/fabric.mod.json");
    static final JsonObject MIXINS = read("/" + MOD.getAsJsonArray("mixins").get(0).getAsString());

    /** Arguments: BLOCKS [OPTION=VALUE ...], each value typed into the entry whose key ends in .OPTION. */
    public static void main(String[] args) throws Exception {
        ((ModInitializer) entrypoint("main")).onInitialize();
        if (args.length > 1) {
            ConfigBuilder.Screen screen = openScreen();
            for (int i = 1; i < args.length; i++) {
                String[] option = args[i].split("=", 2);
                for (ConfigEntry entry : screen.entries) {
                    if (entry.name.key().endsWith("." + option[0])) {
                        entry.value = entry.value instanceof Boolean ? Boolean.valueOf(option[1]) : Double.valueOf(option[1]);
                    }
                }
            }
            screen.save();
        }
        class_3222 player = new class_3222();
        class_310.method_1551().field_1724 = player;
        JsonObject lang = read("/assets/" + MOD.get("id").getAsString() + "/lang/en_us.json");
        for (int i = Integer.parseInt(args[0]); i > 0; i--) {
            player.lastMessage = null;
            breakBlock(player, true);
            class_2561 text = player.lastMessage;
            if (text != null) {
                System.out.println(String.format(lang.get(text.key()).getAsString(), text.args()));
            }
        }
        System.out.println("Final speed: " + player.method_5996(class_5134.field_23719).method_6194());
    }

    /** Creates the entrypoint of the given kind named in fabric.mod.json. */
    public static Object entrypoint(String kind) throws Exception {
        // Only the first entry of the kind is created, and it must be a plain class-name string;
        // Fabric Loader runs every entry of a kind and also accepts object entries.
        String name = MOD.getAsJsonObject("entrypoints").getAsJsonArray(kind).get(0).getAsString();
        return Class.forName(name).getConstructor().newInstance();
    }

    /** Opens the config screen of the modmenu entrypoint. */
    public static ConfigBuilder.Screen openScreen() throws Exception {
        return (ConfigBuilder.Screen) ((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory().create(null);
    }

    /** Runs the mod's mixin on the player as the game does when tryBreakBlock returns the result. */
    public static void breakBlock(class_3222 player, boolean result) throws Exception {
        String name = MIXINS.getAsJsonArray("mixins").get(0).getAsString();
        Class<?> type = Class.forName(MIXINS.get("package").getAsString() + "." + name);
        Object mixin = type.getConstructor().newInstance();
        Field field = type.getDeclaredField("field_14008");
        field.setAccessible(true);
        field.set(mixin, player);
        // Every @Inject method is called with the same arguments whatever its target, unlike
        // Mixin, which runs an injector only at the point it names.
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Inject.class)) {
                method.setAccessible(true);
                method.invoke(mixin, new class_2338(), new CallbackInfoReturnable<>("tryBreakBlock", false, result));
            }
        }
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream(resource))).getAsJsonObject();
    }
}
