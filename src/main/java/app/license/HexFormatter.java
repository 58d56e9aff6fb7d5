/*
 * Turns one byte into two uppercase hex digits, as a one-argument Kotlin function object with a
 * shared, stateless instance.
 */
package app.license;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Text formatter that converts a byte to an uppercase hex string. */
public final class HexFormatter extends Lambda<CharSequence> implements Function1<Byte, CharSequence> {
    public static final HexFormatter instance = new HexFormatter();

    public HexFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Byte b) {
        Object[] objArr = {b.byteValue()};
        // %02X on a Byte prints negative values as unsigned, so 10 gives "0A" and -1 gives "FF".
        // The width of 2 pads single digits with a leading zero.
        String format = String.format("%02X", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        return format;
    }
}
