// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();

    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
