/*
 * Settings read from JVM system properties when the class loads, kept in public mutable statics
 * that callers such as tests may overwrite.
 */
package com.fenritix.spotiforge;

public class Config {

    /**
     * Only the exact value "false" turns lyrics off; unset or any other value leaves them on.
     */
    public static boolean displayLyricsInHud = !"false".equals(System.getProperty("spotiforge.displayLyricsInHud"));

    public static String spotifyApi = System.getProperty("spotiforge.spotifyApi", "https://api.spotify.com:443");

    public static String accessToken = System.getProperty("spotiforge.accessToken");

    public static String lyricsApi = System.getProperty("spotiforge.lyricsApi");
}
