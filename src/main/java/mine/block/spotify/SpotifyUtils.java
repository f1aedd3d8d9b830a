/*
 * Polls Spotify for the current track and fetches lyrics when its id changes, publishing both in
 * static fields for the HUD. lyricsId records which track NOW_LYRICS belongs to, so lyrics are
 * fetched once per track, not every poll.
 */
package mine.block.spotify;

import com.fenritix.spotiforge.Config;
import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.*;
import se.michaelthelin.spotify.SpotifyApi;
import se.michaelthelin.spotify.model_objects.miscellaneous.CurrentlyPlaying;

public class SpotifyUtils {

    public static CurrentlyPlaying NOW_PLAYING;

    public static Lyrics NOW_LYRICS;

    public static long LAST_NOW_UPDATE;

    /**
     * Set even when the reply has no lines, so a track without lyrics is not asked for again; a
     * failed fetch leaves it null and the next poll retries.
     */
    static String lyricsId;

    public static void update() {
        try {
            URI api = URI.create(Config.spotifyApi);
            // Scheme, host and port come from Config.spotifyApi; the default names :443 so getPort
            // is not -1.
            CurrentlyPlaying playing = new SpotifyApi.Builder().setScheme(api.getScheme()).setHost(api.getHost())
                    .setPort(api.getPort()).setAccessToken(Config.accessToken).build()
                    .getUsersCurrentlyPlayingTrack().build().execute();
            String id = playing == null || playing.getItem() == null ? null : playing.getItem().getId();
            // Lyrics go null before NOW_PLAYING does.
            if (id == null || !id.equals(lyricsId)) {
                NOW_LYRICS = null;
                lyricsId = null;
            }
            LAST_NOW_UPDATE = System.currentTimeMillis();
            NOW_PLAYING = playing;
            if (id != null && lyricsId == null) {
                // The id is appended as is, so lyricsApi must end with its separator, e.g.
                // ".../lyrics/" + id.
                try (var in = new InputStreamReader(new URL(Config.lyricsApi + id).openStream())) {
                    Lyrics lyrics = new Gson().fromJson(in, Lyrics.class);
                    NOW_LYRICS = lyrics.lines == null ? null : lyrics;
                    lyricsId = id;
                }
            }
        } catch (Exception e) {
            // If the Spotify call fails, the previous NOW_PLAYING and LAST_NOW_UPDATE are kept.
            System.err.println("Spotify update failed: " + e);
        }
    }
}
