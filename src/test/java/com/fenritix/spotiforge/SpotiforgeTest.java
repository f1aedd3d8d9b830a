/*
 * Runs the mod against a local fake Spotify that plays one track for 3 s, then pauses, and checks
 * the HUD text drawn after set delays.
 */
package com.fenritix.spotiforge;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.List;
import net.minecraft.client.main.Main;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import org.junit.Test;
import spotify.SpotifyServer;

public class SpotiforgeTest {

    List<IGuiOverlay> overlays;

    String renderAfter(long ms) throws InterruptedException {
        Thread.sleep(ms);
        return Main.render(overlays).toString();
    }

    @Test
    public void showsLineBeingSungThenFadesAfterPause() throws Exception {
        Path lyrics = Files.writeString(Files.createTempFile(null, ".json"),
                "{\"lines\":[{\"startTimeMs\":0,\"words\":\"a\"},{\"startTimeMs\":1000,\"words\":\"b\"},{\"startTimeMs\":60000,\"words\":\"c\"}]}");
        // Port 0 lets the system choose a free port; the temp file's name becomes the track id.
        Config.spotifyApi = "http://localhost:" + SpotifyServer.start(lyrics, 0, 3000).getAddress().getPort();
        Config.lyricsApi = Config.spotifyApi + "/lyrics/";
        Config.accessToken = "token";
        overlays = Main.load();
        String drawn = renderAfter(2500);
        // About 2.5 s in, b (starting at 1000 ms) is the latest line begun and a the one before; c
        // at 60000 ms is never reached.
        assertTrue(drawn, drawn.contains("ffffff b") && drawn.contains("aaaaaa a"));
        Config.displayLyricsInHud = false;
        assertEquals("[]", renderAfter(0));
        Config.displayLyricsInHud = true;
        // About 6 s after the pause; substring(1, 6) skips "[" and reads the first entry's alpha.
        assertEquals(0.5, Float.parseFloat(renderAfter(6500).substring(1, 6)), 0.05);
        // About 8 s after the pause the overlay draws nothing.
        assertEquals("[]", renderAfter(2000));
    }
}
