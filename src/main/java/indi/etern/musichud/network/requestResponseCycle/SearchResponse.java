/*
 * Server-to-client message that carries search results. On the client, the results are posted to
 * the Modern UI thread, where SearchView.setResult receives them.
 */
package indi.etern.musichud.network.requestResponseCycle;

import icyllis.modernui.mc.MuiModApi;

import indi.etern.musichud.beans.music.MusicDetail;
import indi.etern.musichud.client.ui.pages.SearchView;
import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.Codecs;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.network.S2CPayload;

import java.util.List;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SearchResponse(List<MusicDetail> result) implements S2CPayload {
    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            // The update is posted with MuiModApi.postToUiThread, so SearchView is touched from
            // the UI thread and not from the network callback.
            NetworkRegisterUtil.autoRegisterPayload(SearchResponse.class, CODEC, (message, context) ->
                MuiModApi.postToUiThread(() -> {
                    SearchView.getInstance().setResult(message.result());
                }));
        }
    }

    /**
     * Builds the list codec from MusicDetail.CODEC with Codecs.ofList, so each result uses the
     * same encoding as a single MusicDetail.
     */
    public static final class_9139<class_9129, SearchResponse> CODEC =
            class_9139.method_56434(
                    Codecs.ofList(MusicDetail.CODEC),
                    SearchResponse::result,
                    SearchResponse::new
            );
}
