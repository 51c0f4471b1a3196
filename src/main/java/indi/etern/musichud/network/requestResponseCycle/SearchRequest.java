/*
 * Client-to-server search request that carries a query string. On the server the query goes to
 * MusicApiService.search, and the result is sent back to the requesting player as a
 * SearchResponse, which the client shows in SearchView.
 */
package indi.etern.musichud.network.requestResponseCycle;

import dev.architectury.networking.NetworkManager;

import indi.etern.musichud.beans.music.MusicDetail;
import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.C2SPayload;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.server.api.MusicApiService;
import indi.etern.musichud.utils.ServerDataPacketVThreadExecutor;

import java.util.List;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SearchRequest(String query) implements C2SPayload {

    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            // ServerDataPacketVThreadExecutor.execute gives the handler the sending player, who is
            // used as the reply target below.
            NetworkRegisterUtil.autoRegisterPayload(SearchRequest.class, CODEC, ServerDataPacketVThreadExecutor.execute((message, player) -> {
                List<MusicDetail> result = MusicApiService.getInstance().search(message.query);
                // A null search result is replaced by an empty list, so the player still gets a
                // reply and SearchResponse is built with a list rather than null.
                if (result == null) {
                    result = List.of();
                }
                // The reply goes only to the player who asked.
                NetworkManager.sendToPlayer(player, new SearchResponse(result));
            }));
        }
    }

    public static final class_9139<class_9129, SearchRequest> CODEC =
            class_9139.method_56434(
                    class_9135.field_48554,
                    SearchRequest::query,
                    SearchRequest::new
            );
}
