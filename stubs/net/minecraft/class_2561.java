// Stand-in for chat text: a translation key (or a literal) and its arguments; formatting is not drawn.
package net.minecraft;

public record class_2561(String key, Object... args) {
    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public class_2561 method_27695(class_124... formats) {
        return this;
    }

    public class_2561 method_27692(class_124 format) {
        return this;
    }
}
