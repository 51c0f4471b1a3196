/*
 * Sends a search query to an HTTP music API and turns the JSON array it returns into MusicDetail
 * records. One HttpClient is shared across calls, while the base URL is read from the
 * musichud.api.url system property on every call, so a change takes effect on the next search.
 */
package indi.etern.musichud.server.api;

import com.google.gson.Gson;
import indi.etern.musichud.beans.music.MusicDetail;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class MusicApiService {
    private static final MusicApiService INSTANCE = new MusicApiService();
    private final HttpClient client = HttpClient.newHttpClient();

    public static MusicApiService getInstance() {
        return INSTANCE;
    }

    /** Null when the music API server can't be reached or doesn't answer 200. */
    public List<MusicDetail> search(String query) {
        // The query is URL-encoded as UTF-8, e.g. "love story" becomes love+story; without the
        // property the base is localhost port 3000.
        URI uri = URI.create(System.getProperty("musichud.api.url", "http://localhost:3000")
                + "/search?keywords=" + URLEncoder.encode(query, StandardCharsets.UTF_8));
        try {
            HttpResponse<String> response = client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
            // Gson reads the body as an array of MusicDetail, and List.of wraps it as an
            // unmodifiable list in the API's order.
            return response.statusCode() == 200 ? List.of(new Gson().fromJson(response.body(), MusicDetail[].class)) : null;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
