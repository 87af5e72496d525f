// Stand-in for an attribute instance: a base value and modifiers that multiply it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double base;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public double method_6201() {
        return base;
    }

    /**
     * The result is not clamped to the attribute's range, unlike the game, which clamps the
     * computed value.
     */
    public double method_6194() {
        double value = base;
        for (class_1322 modifier : modifiers.values()) {
            value *= 1 + modifier.comp_2449();
        }
        return value;
    }

    public class_1322 method_6199(class_2960 id) {
        return modifiers.get(id);
    }

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Already applied: " + modifier.id());
        }
    }
}
