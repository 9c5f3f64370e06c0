// Stand-in for Minecraft's class_290 (VertexFormats).
package net.minecraft;

public class class_290 {
    /**
     * Formats here are only lists of element names, with no sizes or offsets.
     */
    public static final class_293 field_1575 = new class_293("Position", "UV0", "Color"), field_1584 = new class_293("Position", "UV0", "Color", "UV2"),
            field_29337 = new class_293("Position", "Color", "Normal");
}
