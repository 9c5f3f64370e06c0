// Stand-in for Minecraft's class_1058 (Sprite): the id of its texture.
package net.minecraft;

/**
 * Equal by id here, whereas Minecraft's Sprite compares by identity.
 */
public record class_1058(class_2960 id) {
    @Override
    public String toString() { return id.toString(); }
}
