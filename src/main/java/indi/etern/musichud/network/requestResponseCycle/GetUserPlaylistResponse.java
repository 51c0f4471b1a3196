/*
 * Server-to-client reply that carries a list of playlists. Whatever consumer was last set through
 * setConsumer receives the list each time such a reply arrives.
 */
package indi.etern.musichud.network.requestResponseCycle;

import indi.etern.musichud.beans.music.Playlist;
import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.Codecs;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.network.S2CPayload;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record GetUserPlaylistResponse(List<Playlist> playlists) implements S2CPayload {
    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            NetworkRegisterUtil.autoRegisterPayload(GetUserPlaylistResponse.class, CODEC, (message, context) -> {
                // If no consumer is set, the reply is discarded. The consumer is not cleared after
                // use, so it also receives later replies until it is replaced.
                if (consumer != null) {
                    consumer.accept(message.playlists);
                }
            });
        }
    }


    /**
     * A single shared listener. setConsumer overwrites any earlier one, and setting null stops
     * delivery.
     */
    static Consumer<List<Playlist>> consumer;

    public static final class_9139<class_9129,GetUserPlaylistResponse> CODEC =
            class_9139.method_56434(Codecs.ofList(Playlist.CODEC),
                    GetUserPlaylistResponse::playlists,
                    GetUserPlaylistResponse::new);


    public static void setConsumer(Consumer<List<Playlist>> consumer) {
        GetUserPlaylistResponse.consumer = consumer;
    }
}
