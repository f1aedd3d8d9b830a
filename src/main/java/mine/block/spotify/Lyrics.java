/*
 * Gson target for the lyrics service's JSON: lines with start times in milliseconds.
 */
package mine.block.spotify;

public class Lyrics {

    public Line[] lines;

    public static class Line {

        public long startTimeMs;

        public String words;
    }
}
