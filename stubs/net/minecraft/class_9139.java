package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Stand-in for Minecraft's StreamCodec, with the one- and two-field composites. */
public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new class_9139<>() {
            public C decode(B buf) {
                return factory.apply(codec1.decode(buf));
            }

            public void encode(B buf, C value) {
                codec1.encode(buf, getter1.apply(value));
            }
        };
    }

    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> codec1, Function<C, T1> getter1,
            class_9139<? super B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return new class_9139<>() {
            public C decode(B buf) {
                return factory.apply(codec1.decode(buf), codec2.decode(buf));
            }

            public void encode(B buf, C value) {
                codec1.encode(buf, getter1.apply(value));
                codec2.encode(buf, getter2.apply(value));
            }
        };
    }
}
