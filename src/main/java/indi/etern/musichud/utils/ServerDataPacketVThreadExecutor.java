package indi.etern.musichud.utils;

import dev.architectury.networking.NetworkManager;

import java.util.function.BiConsumer;

import net.minecraft.class_3222;

public class ServerDataPacketVThreadExecutor {
    /** Runs a handler of (message, sending player) on a new virtual thread. */
    public static <T> NetworkManager.NetworkReceiver<T> execute(BiConsumer<T, class_3222> handler) {
        // This returns before the handler runs, so senders must wait for its effect, as the tests
        // do.
        return (message, context) -> Thread.startVirtualThread(() -> handler.accept(message, context.getPlayer()));
    }
}
