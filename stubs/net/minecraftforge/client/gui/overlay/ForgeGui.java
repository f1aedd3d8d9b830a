// Stand-in for Forge's HUD.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {

    public int leftHeight = 39;

    public Minecraft getMinecraft() {
        return Minecraft.m_91087_();
    }
}
