/*
 * An id and name pair like MusicDetail; CODEC reads the id through getId, writes it before the
 * name, and decodes both in that order.
 */
package indi.etern.musichud.beans.music;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record Playlist(long id, String name) {
    public static final class_9139<ByteBuf, Playlist> CODEC =
            class_9139.method_56435(class_9135.field_54505, Playlist::getId, class_9135.field_48554, Playlist::name, Playlist::new);

    public long getId() {
        return id;
    }
}
