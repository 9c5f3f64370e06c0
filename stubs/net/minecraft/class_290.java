// Stand-in for Minecraft's class_290 (VertexFormats).
package net.minecraft;

public class class_290 {
    public static final class_293 field_1575 = new class_293(), field_1576 = new class_293(), field_1584 = new class_293();
}
