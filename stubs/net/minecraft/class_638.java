// Stand-in for Minecraft's class_638 (ClientWorld): only its random.
package net.minecraft;

public class class_638 {
    private final class_5819 random = new class_5819();

    public class_5819 method_8409() { return random; }
}
