// Stand-in for Cloth Config's AutoConfig @ConfigEntry annotations: how the screen shows an entry.
package me.shedaniel.autoconfig.annotation;

public @interface ConfigEntry {
    @interface Category { String value(); }

    @interface ColorPicker {}

    @interface Gui {
        @interface TransitiveObject {}

        @interface CollapsibleObject {}

        @interface Tooltip {}

        @interface EnumHandler {
            EnumDisplayOption option();

            enum EnumDisplayOption { BUTTON }
        }
    }
}
