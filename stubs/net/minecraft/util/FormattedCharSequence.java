// Stand-in for Minecraft's wrapped text.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
