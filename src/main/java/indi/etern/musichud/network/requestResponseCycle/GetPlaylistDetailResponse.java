/*
 * Matches playlist-detail replies to the code that asked for them. Callers register a consumer
 * under a playlist id with setReceiver. When a response arrives, its playlist's id selects the
 * consumer, which is taken out of the shared static map and given the response.
 */
package indi.etern.musichud.network.requestResponseCycle;

import indi.etern.musichud.beans.music.Playlist;
import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.network.S2CPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GetPlaylistDetailResponse(Playlist playlist) implements S2CPayload {
    /**
     * Pending receivers keyed by playlist id, holding at most one receiver per id at a time.
     */
    static Map<Long, Consumer<GetPlaylistDetailResponse>> consumerMap = new HashMap<>();

    /**
     * set a consumer to receive the response
     * @param id - playlist id
     * @param consumer - consumer
     */
    public static void setReceiver(long id, Consumer<GetPlaylistDetailResponse> consumer) {
        // A newer request for the same id replaces the older one, and the older consumer is told
        // with null. For example, setReceiver(5, a) followed by setReceiver(5, b) calls
        // a.accept(null) and leaves 5 mapped to b.
        if(consumerMap.containsKey(id)) {
            consumerMap.get(id).accept(null);
        }

        consumerMap.put(id, consumer);
    }

    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            NetworkRegisterUtil.autoRegisterPayload(GetPlaylistDetailResponse.class,CODEC, (message, context) -> {
               // Uses remove rather than get, so each consumer runs at most once. A response whose
               // id has no pending receiver is dropped.
               Consumer<GetPlaylistDetailResponse> consumer = consumerMap.remove(message.playlist().getId());
                if (consumer != null) {
                    consumer.accept(message);
                }
            });
        }
    }

    public static class_9139<class_9129, GetPlaylistDetailResponse> CODEC =
            class_9139.method_56434(Playlist.CODEC,
                    GetPlaylistDetailResponse::playlist,
                    GetPlaylistDetailResponse::new);
}
