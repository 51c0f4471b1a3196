package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

/** Stand-in for Minecraft's RegistryFriendlyByteBuf: a plain netty heap buffer. */
public class class_9129 extends UnpooledHeapByteBuf {
    /**
     * Carries no registry access, unlike Minecraft's.
     */
    public class_9129() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }
}
