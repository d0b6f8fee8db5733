package unsigned;

import functions.Function1;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.SinceKotlin;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.internal.InlineOnly;
import kotlin.jvm.internal.Intrinsics;

public final class UShortArraysKt {
    /**
     * Constructs a new UShortArray with the specified [size], where each element is calculated by
     * calling the specified [init] function. The [init] function returns an array element given its
     * index.
     */
    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final short[] createShortArray(int size, Function1<? super Integer, UShort> init) {
        // Only init is checked here; a negative size still throws at the allocation below, before
        // init is ever called.
        Intrinsics.checkNotNullParameter(init, "init");
        short[] resultArray = new short[size];

        // init is called once per index, in ascending order from 0 to size - 1.
        for (int index = 0; index < size; index++) {
            resultArray[index] = init.invoke(index).toShort();
        }

        return UShortArray.of(resultArray);
    }

    /**
     * Creates a new array of the specified [elements].
     */
    @ExperimentalUnsignedTypes
    @InlineOnly
    @SinceKotlin(version = "1.3")
    public static final short[] of(short... elements) {
        // The same varargs array is returned, not a copy.
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements;
    }
}
