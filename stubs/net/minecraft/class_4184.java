// Stand-in for Minecraft's class_4184 (Camera): position (method_19326), yaw (method_19330) and pitch (method_19329).
package net.minecraft;

public record class_4184(class_243 method_19326, float method_19330, float method_19329) {}
