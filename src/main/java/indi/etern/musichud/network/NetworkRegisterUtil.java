/*
 * Derives payload types and registers receivers with Architectury's NetworkManager; the payload
 * interfaces and autoRegisterPayload both go through typeOf, so a payload sent and its registered
 * receiver get the same id for the same class.
 */
package indi.etern.musichud.network;

import dev.architectury.networking.NetworkManager;
import indi.etern.musichud.MusicHud;

import java.util.Locale;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class NetworkRegisterUtil {
    /** Registers the receiver on the side that the payload's interface names. */
    public static <T extends class_8710> void autoRegisterPayload(Class<T> payloadClass, class_9139<class_9129, T> codec, NetworkManager.NetworkReceiver<T> receiver) {
        // Any class implementing C2SPayload registers as C2S; every other class, whether it
        // implements S2CPayload or not, registers as S2C.
        NetworkManager.Side side = C2SPayload.class.isAssignableFrom(payloadClass) ? NetworkManager.Side.C2S : NetworkManager.Side.S2C;
        NetworkManager.registerReceiver(side, typeOf(payloadClass), codec, receiver);
    }

    /**
     * The id is the mod id plus the simple class name, lowercased under Locale.ROOT, e.g.
     * SearchRequest gives path searchrequest; so simple names must be unique across payload
     * classes.
     */
    static <T extends class_8710> class_8710.class_9154<T> typeOf(Class<T> payloadClass) {
        return new class_8710.class_9154<>(new class_2960(MusicHud.MOD_ID, payloadClass.getSimpleName().toLowerCase(Locale.ROOT)));
    }
}
