/*
 * Limits a decimal text field once it contains a '.' or ',' separator: a second separator is
 * rejected, and so are edits after the separator once something follows it. Returning null keeps
 * the proposed edit; returning "" discards it.
 */
package app.time;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {
    public DecimalInputFilter(int decimalDigits) {
    }

    // Allows only one decimal separator and a single digit after it
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        int length = dest.length();
        int dotCommaPosition = -1;

        for (int i = 0; i < length; ++i) {
            char value = dest.charAt(i);
            if (value == '.' || value == ',') {
                dotCommaPosition = i;
                break;
            }
        }

        if (dotCommaPosition >= 0) {
            if (Intrinsics.areEqual(source, ".") || Intrinsics.areEqual(source, ",")) {
                return "";
            } else if (dend <= dotCommaPosition) {
                return null;
            } else {
                // For "3." the length minus the position is 1, so a digit is accepted; for "3.5"
                // it is 2, so any further edit after the separator is rejected.
                return length - dotCommaPosition <= 1 ? null : "";
            }
        } else {
            return null;
        }
    }

}
