// Stand-in for Minecraft's class_757 (GameRenderer): its shader getters.
package net.minecraft;

public class class_757 {
    /**
     * New empty program each call, unlike the game.
     */
    public static class_5944 method_34543() { return new class_5944(); }
    public static class_5944 method_34535() { return new class_5944(); }
    public static class_5944 method_34546() { return new class_5944(); }
}
