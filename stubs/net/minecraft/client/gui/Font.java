// Stand-in for Minecraft's font: 6 px a character.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {

    public final int f_92710_ = 9;

    public int m_92724_(FormattedCharSequence text) {
        return text.text().length() * 6;
    }

    // Pieces of maxWidth / 6 characters.
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        // Cuts mid-word, unlike Minecraft's wrapping, which prefers breaks between words.
        return Arrays.stream(text.text().split("(?<=\\G.{" + Math.max(maxWidth / 6, 1) + "})"))
                .map(FormattedCharSequence::new).toList();
    }
}
