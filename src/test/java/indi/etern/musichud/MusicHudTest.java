/*
 * Drives the mod end to end: init runs the ServiceLoader registrations, and a local music API
 * server starts on a free port. Each test sends payloads through NetworkManager and then checks
 * shared singletons (SearchView, MusicService, MusicPlayerServerService, and the response
 * receivers). The search and idle-source tests poll, while the response tests check right after
 * sending.
 */
package indi.etern.musichud;

import indi.etern.musichud.beans.music.MusicDetail;
import indi.etern.musichud.beans.music.Playlist;
import indi.etern.musichud.client.services.MusicService;
import indi.etern.musichud.client.ui.pages.SearchView;
import indi.etern.musichud.network.pushMessages.c2s.*;
import indi.etern.musichud.network.pushMessages.s2c.RefreshMusicQueueMessage;
import indi.etern.musichud.network.requestResponseCycle.*;
import indi.etern.musichud.server.api.MusicPlayerServerService;
import musicapi.MusicApiServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.ServerSocket;
import java.util.*;
import java.util.function.BooleanSupplier;

import net.minecraft.class_3222;

import static dev.architectury.networking.NetworkManager.*;
import static org.junit.jupiter.api.Assertions.*;

class MusicHudTest {
    static int apiPort;
    /**
     * The singleton is shared, so ids added in one test stay visible in later ones.
     */
    static MusicPlayerServerService service = MusicPlayerServerService.getInstance();

    @BeforeAll
    static void start() throws Exception {
        MusicHud.init();
        // Port 0 lets the OS pick a free port, which is read back from the started server.
        apiPort = MusicApiServer.start(0).getAddress().getPort();
    }

    /**
     * Polls up to 100 times 50 ms apart, about 5 seconds, then asserts once more, so a condition
     * that never holds fails the test instead of hanging.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static List<MusicDetail> search(String query, int port) throws InterruptedException {
        // Set before each search because MusicApiService reads the property per call; it is
        // process-wide and also affects later searches.
        System.setProperty("musichud.api.url", "http://127.0.0.1:" + port);
        // Clearing to null first lets the wait tell this search's result from one left by an
        // earlier test.
        SearchView.getInstance().setResult(null);
        sendToServer(new SearchRequest(query));
        await(() -> SearchView.getInstance().getResult() != null);
        return SearchView.getInstance().getResult();
    }

    @Test
    void searchShowsMatchingSongsInOrderIgnoringCase() throws Exception {
        // The mixed-case query expects only matching names, in the API's order, ignoring case.
        assertEquals(List.of(new MusicDetail(1, "Love Story"), new MusicDetail(3, "Crazy in Love"), new MusicDetail(5, "Lovely Day")),
                search("lOVe", apiPort));
    }

    @Test
    void unreachableApiShowsEmptyList() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket yields a port that is most likely not
        // listening, so the API call fails and the page is expected to show an empty list rather
        // than null.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(List.of(), search("love", closedPort));
    }

    @Test
    void idlePlaySourceIsAddedThenRemovedForTheSenderOnly() throws Exception {
        // A second player already holding id 7 shows that the messages change only the sender's
        // set, the context player.
        class_3222 other = new class_3222("Other");
        service.addIdlePlaySource(7, other);
        sendToServer(new AddPlaylistToIdlePlaySourceMessage(7));
        // The set holds Long, so 7L is needed; contains(7) would box to Integer and always be
        // false.
        await(() -> service.getIdlePlaySources(PLAYER).contains(7L));
        sendToServer(new RemovePlaylistFromIdlePlaySourceMessage(7));
        await(() -> !service.getIdlePlaySources(PLAYER).contains(7L));
        assertTrue(service.getIdlePlaySources(other).contains(7L));
    }

    @Test
    void refreshQueueKeepsOrder() throws Exception {
        List<MusicDetail> songs = List.of(new MusicDetail(3, "c"), new MusicDetail(1, "a"), new MusicDetail(2, "b"));
        sendToPlayer(PLAYER, new RefreshMusicQueueMessage(new ArrayDeque<>(songs)));
        // Copying the queue into a list makes equals compare element order with the sent list.
        await(() -> List.copyOf(MusicService.getInstance().getQueue()).equals(songs));
    }

    @Test
    void playlistDetailReachesItsReceiverOnce() {
        GetPlaylistDetailResponse response = new GetPlaylistDetailResponse(new Playlist(1, "one"));
        List<GetPlaylistDetailResponse> received = new ArrayList<>();
        GetPlaylistDetailResponse.setReceiver(1, received::add);
        sendToPlayer(PLAYER, response);
        // The second identical send is expected to reach no one, so a receiver is expected to be
        // used for one delivery only.
        sendToPlayer(PLAYER, response);
        assertEquals(List.of(response), received);

        GetPlaylistDetailResponse.setReceiver(2, received::add);
        // Replacing the receiver for key 2 is expected to hand the old receiver null, which lands
        // at index 1, and not to call the new one.
        GetPlaylistDetailResponse.setReceiver(2, newer -> fail());
        assertNull(received.get(1));
    }

    @Test
    void userPlaylistsReachTheConsumerInOrder() {
        List<Playlist> playlists = List.of(new Playlist(2, "b"), new Playlist(1, "a"));
        List<List<Playlist>> received = new ArrayList<>();
        GetUserPlaylistResponse.setConsumer(received::add);
        // No polling: the assertion right after the send expects the consumer to have run before
        // sendToPlayer returns.
        sendToPlayer(PLAYER, new GetUserPlaylistResponse(playlists));
        assertEquals(List.of(playlists), received);
    }
}
