// Stand-in for Minecraft's class_304 (KeyBinding): counts the presses of its key until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int timesPressed;

    /**
     * Only the key code is kept, unlike Minecraft's KeyBinding.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    // What the game's keyboard handler does when a key goes down.
    public static void onKeyPressed(int keyCode) {
        for (class_304 binding : REGISTERED) if (binding.keyCode == keyCode) binding.timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
