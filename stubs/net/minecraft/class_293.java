// Stand-in for Minecraft's class_293 (VertexFormat) and its class_5596 draw modes.
package net.minecraft;

import java.util.List;

public class class_293 {
    final List<String> elements;

    public class_293(String... elements) { this.elements = List.of(elements); }

    public enum class_5596 {
        field_27377("LINES"), field_27382("QUADS");

        private final String name;
        class_5596(String name) { this.name = name; }

        @Override
        public String toString() { return name; }
    }
}
