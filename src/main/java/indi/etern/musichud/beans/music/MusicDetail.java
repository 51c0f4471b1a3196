/*
 * Holds an id and a name; CODEC encodes the id, then the name, and decodes them in that same order
 * into a new record.
 */
package indi.etern.musichud.beans.music;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MusicDetail(long id, String name) {
    public static final class_9139<ByteBuf, MusicDetail> CODEC =
            class_9139.method_56435(class_9135.field_54505, MusicDetail::id, class_9135.field_48554, MusicDetail::name, MusicDetail::new);
}
