// Stand-in for Minecraft's class_2960 (Identifier), printed as namespace:path.
package net.minecraft;

/**
 * No character check here, whereas Minecraft's Identifier throws on invalid ones.
 */
public record class_2960(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
