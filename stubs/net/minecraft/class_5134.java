// Stand-in for the game's attribute list.
package net.minecraft;

public class class_5134 {
    public static final String field_23719 = "movement_speed";
}
