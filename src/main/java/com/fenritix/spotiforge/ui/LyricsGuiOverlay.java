package com.fenritix.spotiforge.ui;

import com.fenritix.spotiforge.Config;

import java.util.List;

import mine.block.spotify.Lyrics;
import mine.block.spotify.SpotifyUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class LyricsGuiOverlay implements IGuiOverlay {

    int currentLyricsPos;

    Lyrics lastLyrics = null;

    @Override
    public void render(final ForgeGui gui, final GuiGraphics guiGraphics, final float partialTick, final int screenWidth,
            final int screenHeight) {

        int fadeOutStartTime = 5000;
        int fadeOutDuration = 2000;

        boolean isPaused = SpotifyUtils.NOW_PLAYING != null && !SpotifyUtils.NOW_PLAYING.getIs_playing();
        // Measured from the now-playing timestamp. It is -1 while playing, so both fade checks
        // stay false.
        long pauseDuration = isPaused ? System.currentTimeMillis() - SpotifyUtils.NOW_PLAYING.getTimestamp() : -1;

        // If paused and longer than fadeout duration, don't render
        if(SpotifyUtils.NOW_LYRICS == null || !Config.displayLyricsInHud || pauseDuration > fadeOutStartTime + fadeOutDuration) {
            return;
        }

        // Horizontal middle of the screen.
        final int midX = screenWidth / 2;

        // Width of the hotbar.
        final int hotbarWidth = 182;

        // Height already taken up at the bottom left of the screen.
        final int height = gui.leftHeight;

        final int width = midX - hotbarWidth / 2;

        // Compared by identity, so only a new lyrics object restarts the scan from the first line.
        if(lastLyrics != SpotifyUtils.NOW_LYRICS) {
            lastLyrics = SpotifyUtils.NOW_LYRICS;
            currentLyricsPos = 0;
        }

        Font textRenderer = Minecraft.m_91087_().f_91062_;
        long timestamp = SpotifyUtils.NOW_PLAYING.getProgress_ms();
        if (SpotifyUtils.NOW_PLAYING.getIs_playing()) {
            timestamp += System.currentTimeMillis() - SpotifyUtils.LAST_NOW_UPDATE;
        }
        while (currentLyricsPos < SpotifyUtils.NOW_LYRICS.lines.length
                && SpotifyUtils.NOW_LYRICS.lines[currentLyricsPos].startTimeMs < timestamp) {
            currentLyricsPos++;
        }

        // The scan stops on the first line that starts after the timestamp, so step back one to
        // the line being sung. Clamping to 0 covers a timestamp before the first line or an empty
        // list. Each frame steps back at most one line, so a backward seek is followed one line
        // per frame.
        currentLyricsPos = Math.max(currentLyricsPos - 1, 0);

        // The scale of the rendered text.
        final float scale = 0.5f;

        // Scale the height/width - it makes the scaling code a lot simpler if this is already accounted for.
        float scaleInv = 1f / scale;

        // With height 40, scaleInv 2 and a step of 9: 80/9/2-1 = 3 lines on each side of the
        // current one. There is always at least 1.
        final int surroundingLinesCount = Math.max((int) (height * scaleInv / textRenderer.f_92710_ / 2 - 1), 1);

        final int start = Math.max(0, currentLyricsPos - surroundingLinesCount);
        final int end = Math.min(start + surroundingLinesCount * 2 + 1, SpotifyUtils.NOW_LYRICS.lines.length);

        // Save the current matrix state.
        guiGraphics.m_280168_().m_85836_();

        // Scale down the current matrix state for rendering.
        guiGraphics.m_280168_().m_85841_(scale, scale, scale);

        final int x = 0; // Start X in the un-scaled coord system.
        int y = screenHeight - height; // Start Y in the un-scaled coord system.

        // Width of a line of lyrics at this scale, in pixels.
        int lineWidth = (int) (width * scaleInv);

        // Compute the max width of all lines.
        int maxWidth = 0;
        // Uses the widest wrapped line so every background box has the same width.
        for (int i = start; i < end; i++) {
            final Component line = Component.m_237113_(SpotifyUtils.NOW_LYRICS.lines[i].words);
            final List<FormattedCharSequence> split = textRenderer.m_92923_(line, lineWidth);
            for (final FormattedCharSequence l : split) {
                maxWidth = Math.max(textRenderer.m_92724_(l), maxWidth);
            }
        }

        // The alpha falls over fadeOutDuration. For example, 6000 ms
        // paused gives 1-(1000/2000)=0.5, and the overlay hides past 7000 ms.
        guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, isPaused && pauseDuration >= fadeOutStartTime ? 1f-(pauseDuration-fadeOutStartTime)/(float) fadeOutDuration : 1.0f);

        // Draw the lyrics.
        for (int i = start; i < end; i++) {
            // Brightness is 255/(1+0.5*distance): distance 2 gives 127, and it never drops below
            // 0x10. Multiplying by 0x010101 turns it into a grey.
            final int distance = Math.abs(currentLyricsPos - i);

            // Make line with text.
            final Component line = Component.m_237113_(SpotifyUtils.NOW_LYRICS.lines[i].words);
            final List<FormattedCharSequence> split = textRenderer.m_92923_(line, lineWidth);

            // Stop rendering if the line is off-screen.
            if (y > (scaleInv * (screenHeight - split.size() * textRenderer.f_92710_ - textRenderer.f_92710_))) {
                break;
            }

            // Render each line (for lyrics that take up more than one line).
            for (final FormattedCharSequence splitLine : split) {
                // Draw background.
                guiGraphics.m_280509_(
                        0,
                        (int) (y * scaleInv),
                        maxWidth,
                        (int) ((y + textRenderer.f_92710_ * scale) * scaleInv) - 1,
                        gui.getMinecraft().f_91066_.m_92170_(0.8f));

                // Draw message.
                guiGraphics.drawString(
                        textRenderer,
                        splitLine,
                        x * scaleInv,
                        y * scaleInv,
                        Math.max((int) (255 / (1 + distance * 0.5)), 0x10) * 0x010101,
                        false);

                // Increase Y to the next line, accounting for scale.
                y += (int) (textRenderer.f_92710_ * scale);
            }
        }

        // Restore full alpha so later drawing is not faded.
        guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);

        // Undo the scale.
        guiGraphics.m_280168_().m_85849_();
    }
}
