package musicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for the music API server: searches the names in stubs/songs.json, ignoring case. */
public class MusicApiServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        JsonArray songs = JsonParser.parseString(Files.readString(Path.of("stubs/songs.json"))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", exchange -> {
            String keywords = URLDecoder.decode(exchange.getRequestURI().getRawQuery().replaceFirst("^keywords=", ""), StandardCharsets.UTF_8).toLowerCase();
            JsonArray found = new JsonArray();
            songs.forEach(song -> {
                if (song.getAsJsonObject().get("name").getAsString().toLowerCase().contains(keywords)) {
                    found.add(song);
                }
            });
            byte[] body = found.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
