// Stand-in for Minecraft's class_746 (ClientPlayerEntity): a position, and the messages it is shown.
package net.minecraft;

public class class_746 {
    private final double x, y, z;
    public class_2561 lastMessage;

    public class_746(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    public double method_23317() { return x; }
    public double method_23320() { return y + 1.62; }
    public double method_23321() { return z; }

    /**
     * Prints; the game shows chat or action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        lastMessage = message;
        System.out.println((overlay ? "[action bar] " : "") + message.getString());
    }
}
