// Stand-in for the server's player: game mode, movement speed and the last message sent to it.
package net.minecraft;

public class class_3222 {
    public boolean creative;
    public boolean spectator;
    public class_2561 lastMessage;
    private final class_1324 speed = new class_1324(0.1);

    public boolean method_7337() {
        return creative;
    }

    public boolean method_7325() {
        return spectator;
    }

    public class_1324 method_5996(String attribute) {
        return class_5134.field_23719.equals(attribute) ? speed : null;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        lastMessage = text;
    }
}
