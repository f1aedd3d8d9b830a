/*
 * Mod entry point: it adds the lyrics overlay to the HUD once overlays are registered, and starts
 * one background thread that refreshes playback state from Spotify every second, first run at
 * once.
 */
package com.fenritix.spotiforge;

import com.fenritix.spotiforge.ui.LyricsGuiOverlay;
import java.util.concurrent.*;
import mine.block.spotify.SpotifyUtils;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("spotiforge")
public class Spotiforge {

    public Spotiforge() {
        FMLJavaModLoadingContext.get().getModEventBus()
                .addListener((RegisterGuiOverlaysEvent event) -> event.registerAboveAll("lyrics", new LyricsGuiOverlay()));
        // SpotifyUtils.update catches its own exceptions, so one failed poll does not stop later
        // scheduled runs.
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(SpotifyUtils::update, 0, 1, TimeUnit.SECONDS);
    }
}
