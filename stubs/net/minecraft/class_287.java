// Stand-in for Minecraft's class_287 (BufferBuilder): collects vertices, positions transformed by their matrix; a normal only where the format has one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 {
    class_293.class_5596 mode;
    private class_293 format;
    private final List<class_289.Vertex> vertices = new ArrayList<>();
    private final Vector3f pos = new Vector3f(), normal = new Vector3f();
    private float u, v;
    private int r, g, b, a;

    public void method_1328(class_293.class_5596 mode, class_293 format) {
        this.mode = mode;
        this.format = format;
        normal.zero();
        vertices.clear();
    }

    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        matrix.transformPosition(x, y, z, pos);
        return this;
    }

    public class_287 method_22913(float u, float v) {
        this.u = u; this.v = v;
        return this;
    }

    public class_287 method_1336(int r, int g, int b, int a) {
        this.r = r; this.g = g; this.b = b; this.a = a;
        return this;
    }

    public class_287 method_22914(float x, float y, float z) {
        if (format.elements.contains("Normal")) normal.set(x, y, z);
        return this;
    }

    /**
     * Unset elements keep the last vertex's values; the game's BufferBuilder throws on a vertex
     * whose format elements are not all filled.
     */
    public void method_1344() { vertices.add(new class_289.Vertex(pos.x, pos.y, pos.z, r, g, b, a, u, v, new Vector3f(normal))); }

    List<class_289.Vertex> end() {
        List<class_289.Vertex> built = List.copyOf(vertices);
        vertices.clear();
        return built;
    }
}
