/*
 * Marks a payload as client-to-server for autoRegisterPayload; its type comes from the runtime
 * class name.
 */
package indi.etern.musichud.network;

import net.minecraft.class_8710;

public interface C2SPayload extends class_8710 {
    @Override
    default class_9154<? extends class_8710> method_56479() {
        return NetworkRegisterUtil.typeOf(getClass());
    }
}
