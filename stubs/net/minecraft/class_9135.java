package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's ByteBufCodecs: a long as 8 bytes, a string as its UTF-8 length and bytes. */
public interface class_9135 {
    class_9139<ByteBuf, Long> field_54505 = new class_9139<>() {
        public Long decode(ByteBuf buf) {
            return buf.readLong();
        }

        public void encode(ByteBuf buf, Long value) {
            buf.writeLong(value);
        }
    };

    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        public String decode(ByteBuf buf) {
            return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
        }

        public void encode(ByteBuf buf, String value) {
            // Fixed 4-byte length, no limit; Minecraft's string codec writes a VarInt and caps
            // length.
            buf.writeInt(ByteBufUtil.utf8Bytes(value));
            buf.writeCharSequence(value, StandardCharsets.UTF_8);
        }
    };
}
