// Stand-in for Minecraft's options.
package net.minecraft.client;

public class Options {

    public int m_92170_(float opacity) {
        return (int) (opacity * 255) << 24;
    }
}
