// Stand-in for Minecraft's class_1269 (ActionResult).
package net.minecraft;

public enum class_1269 { field_5811 }
