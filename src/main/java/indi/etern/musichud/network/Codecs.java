/*
 * Builds list and queue codecs from one element codec; ofList and ofQueue differ only in the
 * collection the decoder fills, so a decoded ArrayDeque hands elements back in the order they were
 * encoded.
 */
package indi.etern.musichud.network;

import io.netty.buffer.ByteBuf;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.function.Supplier;

import net.minecraft.class_9139;

/** Collection codecs: the element count, then each element in iteration order. */
public class Codecs {
    public static <T> class_9139<ByteBuf, List<T>> ofList(class_9139<? super ByteBuf, T> codec) {
        return ofCollection(codec, ArrayList::new);
    }

    public static <T> class_9139<ByteBuf, Queue<T>> ofQueue(class_9139<? super ByteBuf, T> codec) {
        return ofCollection(codec, ArrayDeque::new);
    }

    /**
     * The factory runs once per decode, so each decoded value gets its own fresh collection.
     */
    private static <T, C extends Collection<T>> class_9139<ByteBuf, C> ofCollection(class_9139<? super ByteBuf, T> codec, Supplier<C> factory) {
        return new class_9139<>() {
            public C decode(ByteBuf buf) {
                C collection = factory.get();
                // Counts down from the prefix, e.g. 3 reads three elements and 0 reads none; add
                // appends, so wire order is kept.
                for (int i = buf.readInt(); i > 0; i--) {
                    collection.add(codec.decode(buf));
                }
                return collection;
            }

            public void encode(ByteBuf buf, C value) {
                // The count is taken before the elements are written, so the collection must not
                // change while it is being encoded, or the count and the elements would disagree.
                buf.writeInt(value.size());
                value.forEach(element -> codec.encode(buf, element));
            }
        };
    }
}
