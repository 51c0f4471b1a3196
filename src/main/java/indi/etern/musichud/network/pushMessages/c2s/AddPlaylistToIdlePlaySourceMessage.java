/*
 * Client-to-server message that carries one playlist id. When it arrives, the server hands the id
 * and the sending player to MusicPlayerServerService.addIdlePlaySource.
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

public record AddPlaylistToIdlePlaySourceMessage(long playlistId) implements C2SPayload {
    public static class RegisterImpl implements CommonRegister {
        @Override
        public void register() {
            // The handler is wrapped by ServerDataPacketVThreadExecutor.execute, which gives it
            // both the decoded message and the sending player, so the service knows whose idle
            // sources to change.
            NetworkRegisterUtil.autoRegisterPayload(AddPlaylistToIdlePlaySourceMessage.class, CODEC, ServerDataPacketVThreadExecutor.execute((message, player) -> {
                MusicPlayerServerService.getInstance().addIdlePlaySource(message.playlistId, player);
            }));
        }
    }

    /**
     * Encodes and decodes the single playlistId through the record's accessor and constructor, so
     * the id the client sends is the id the server gets.
     */
    public static class_9139<class_9129, AddPlaylistToIdlePlaySourceMessage> CODEC =
            class_9139.method_56434(
                    class_9135.field_54505,
                    AddPlaylistToIdlePlaySourceMessage::playlistId,
                    AddPlaylistToIdlePlaySourceMessage::new
            );
}
