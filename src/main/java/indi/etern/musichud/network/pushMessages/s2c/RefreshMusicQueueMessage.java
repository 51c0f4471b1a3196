/*
 * Server-to-client message that carries a whole queue of MusicDetail entries. On the client,
 * MusicService.refreshQueue receives that queue, and the call is run through MusicHud.EXECUTOR.
 */
package indi.etern.musichud.network.pushMessages.s2c;

import indi.etern.musichud.MusicHud;
import indi.etern.musichud.beans.music.MusicDetail;
import indi.etern.musichud.client.services.MusicService;
import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.Codecs;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.network.S2CPayload;

import java.util.Queue;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record RefreshMusicQueueMessage(Queue<MusicDetail> queue) implements S2CPayload {
    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            // The refresh is handed to MusicHud.EXECUTOR, so the network callback returns at once
            // and refreshQueue runs later on that executor.
            NetworkRegisterUtil.autoRegisterPayload(RefreshMusicQueueMessage.class, CODEC, (message, context) ->
                    MusicHud.EXECUTOR.execute(()->{
                        MusicService.getInstance().refreshQueue(message.queue);
                    }));
        }
    }

    /**
     * Builds the queue codec from MusicDetail.CODEC with Codecs.ofQueue, so each queued entry uses
     * the same encoding as a single MusicDetail.
     */
    public static final class_9139<class_9129, RefreshMusicQueueMessage> CODEC  =
            class_9139.method_56434(
                    Codecs.ofQueue(MusicDetail.CODEC),
                    RefreshMusicQueueMessage::queue,
                    RefreshMusicQueueMessage::new
            );
}
