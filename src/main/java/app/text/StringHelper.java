/*
 * Static helpers that build strings and do two small numeric steps. Most methods join a prefix
 * with a value through Java string concatenation, so null inputs print as "null" and never throw.
 * The StringBuilder variants append to the caller's builder and return its full text, leaving the
 * builder changed. A few methods bridge to app data types and to Kotlin's null-check runtime.
 */
package app.text;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Type;

import org.obvavia.albatross.data.DataFieldType;
import org.obvavia.albatross.data.DataFieldTypeKt;
import org.obvavia.albatross.data.units.UnitValue;
import org.obvavia.albatross.persistence.SettingsConverterKt;
import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class StringHelper {
    /**
     * Maps linearly using a precomputed scale rather than an input range: value 5, inMin 0,
     * inScale 2, outMin 10 gives (5-0)*2+10 = 20.
     */
    public static float mapValue(float value, float inMin, float inScale, float outMin) {
        return (value - inMin) * inScale + outMin;
    }

    /**
     * floatToIntBits gives 0.0f and -0.0f different bits and folds every NaN into one pattern; the
     * multiply wraps silently on int overflow.
     */
    public static int combineFloatHash(float value, int seed, int multiplier) {
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatStrings(String prefix, String value) {
        return prefix + value;
    }

    public static String concatThreeStrings(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concatType(String prefix, Type value) {
        return prefix + value;
    }

    /**
     * The builder keeps what was appended, so repeated calls on one builder accumulate text.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Converts the stored unit value to unit data, asks the field type which unit applies, and
     * returns that unit's name.
     */
    public static String getUnitName2(UnitValue unitValue, DataFieldType dataFieldType) {
        return DataFieldTypeKt.getUnit(dataFieldType, SettingsConverterKt.toUnitData(unitValue)).getUnitName();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * copyOf drops arguments past count, pads with nulls (formatted as "null") when count exceeds
     * args.length, and throws on a negative count; context names the expression in the message of
     * Kotlin's null-check exception.
     */
    public static String formatArgs(Object[] args, int count, String format, String context) {
        String result = String.format(format, java.util.Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, context);
        return result;
    }

    public static StringBuilder newBuilderWithString(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * capacity only presizes the builder; longer text still grows it.
     */
    public static String buildThreeStrings(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Builds the detail string before appending it, reading the adapter, layout manager and
     * context from the view.
     */
    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * The simple name appears twice: String.class with "-" and "!" appends "String-String!".
     */
    public static String appendSimpleNames(Class<?> cls, StringBuilder builder, String first, String second) {
        builder.append(cls.getSimpleName());
        builder.append(first);
        builder.append(cls.getSimpleName());
        builder.append(second);
        return builder.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntWithSuffix(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, android.net.Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
}
