package dev.architectury.networking;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** Stand-in for Architectury's NetworkManager: a loopback of one client joined to the server, through the codecs. */
public class NetworkManager {
    public enum Side { S2C, C2S }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        class_3222 getPlayer();
    }

    public static final class_3222 PLAYER = new class_3222("Player");
    private static final Map<List<Object>, Consumer<class_8710>> RECEIVERS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.put(List.of(side, type), payload -> {
            class_9129 buf = new class_9129();
            codec.encode(buf, (T) payload);
            receiver.receive(codec.decode(buf), () -> PLAYER);
        });
    }

    /**
     * Ignores the player argument and delivers in-process to the receiver with PLAYER as context,
     * unlike Architectury, which sends over the network to that player.
     */
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        RECEIVERS.get(List.of(Side.S2C, payload.method_56479())).accept(payload);
    }

    public static void sendToServer(class_8710 payload) {
        RECEIVERS.get(List.of(Side.C2S, payload.method_56479())).accept(payload);
    }
}
