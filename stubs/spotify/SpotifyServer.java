// Stand-in for the Spotify Web API and lyrics service: plays one track, then pauses it.
package spotify;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

public class SpotifyServer {

    public static HttpServer start(Path lyrics, int port, long pauseAfterMs) throws IOException {
        String id = lyrics.getFileName().toString().replace(".json", "");
        long start = System.currentTimeMillis();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // Answers any request without checking the access token, unlike the Spotify Web API, which
        // rejects calls lacking a valid one.
        server.createContext("/v1/me/player/currently-playing", exchange -> {
            long played = Math.min(System.currentTimeMillis() - start, pauseAfterMs);
            respond(exchange, String.format("{\"timestamp\":%d,\"progress_ms\":%d,\"is_playing\":%b,"
                    + "\"currently_playing_type\":\"track\",\"item\":{\"id\":\"%s\"}}",
                    start + played, played, played < pauseAfterMs, id).getBytes());
        });
        server.createContext("/lyrics/" + id, exchange -> respond(exchange, Files.readAllBytes(lyrics)));
        server.start();
        return server;
    }

    static void respond(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]), Long.parseLong(args[2]));
    }
}
