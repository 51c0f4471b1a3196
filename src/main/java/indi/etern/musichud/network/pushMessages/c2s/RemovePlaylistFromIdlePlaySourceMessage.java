/*
 * Client-to-server message that carries one playlist id. On arrival the server asks
 * MusicPlayerServerService to remove that playlist from the sending player's idle play sources,
 * mirroring the add message.
 */
package indi.etern.musichud.network.pushMessages.c2s;

import indi.etern.musichud.interfaces.CommonRegister;
import indi.etern.musichud.network.C2SPayload;
import indi.etern.musichud.network.NetworkRegisterUtil;
import indi.etern.musichud.server.api.MusicPlayerServerService;
import indi.etern.musichud.utils.ServerDataPacketVThreadExecutor;

import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RemovePlaylistFromIdlePlaySourceMessage(long playlistId) implements C2SPayload {
    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            // ServerDataPacketVThreadExecutor.execute supplies the handler with the message and
            // the sending player; the player is passed on so only that player's sources are
            // affected.
            NetworkRegisterUtil.autoRegisterPayload(RemovePlaylistFromIdlePlaySourceMessage.class, CODEC, ServerDataPacketVThreadExecutor.execute((message, player) -> {
                MusicPlayerServerService.getInstance().removeIdlePlaySource(message.playlistId, player);
            }));
        }
    }

    /**
     * Round-trips the playlistId through the record's accessor and constructor, in the same way as
     * the matching add message.
     */
    public static class_9139<class_9129, RemovePlaylistFromIdlePlaySourceMessage> CODEC =
            class_9139.method_56434(
                    class_9135.field_54505,
                    RemovePlaylistFromIdlePlaySourceMessage::playlistId,
                    RemovePlaylistFromIdlePlaySourceMessage::new
            );
}
