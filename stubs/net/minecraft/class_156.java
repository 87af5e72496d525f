// Stand-in for the game's utilities: the operating system opens a link by printing it (no browser here).
package net.minecraft;

public class class_156 {
    public static class_156 method_668() {
        return new class_156();
    }

    public void method_670(String url) {
        System.out.println("Opening link: " + url);
    }
}
