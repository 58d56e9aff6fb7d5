package app.license;

import app.ui.RegistrationUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class RegistrationData2 extends androidx.databinding.BaseObservable {

    public final String prefix = "PREFIX_SALT_PLACEHOLDER";
    public final String suffix = "SUFFIX_SALT_PLACEHOLDER";
    public final String product = "PRODUCT_SALT_PLACEHOLDER";
    public final String variant = "VARIANT_SALT_PLACEHOLDER";

    public String serial = "";
    public String key = "";

    /**
     * The standard key is sha512(sha512(prefix + serial + suffix) + product). The light key hashes
     * the standard key plus variant, so any change to the standard derivation changes both keys.
     */
    public final String computeKey(boolean light) {
        if (light) {
            StringBuilder sb = new StringBuilder();
            sb.append(computeKey(false));
            sb.append(this.variant);
            return RegistrationUtils.sha512(sb.toString());
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.prefix);
        sb2.append(this.serial);
        sb2.append(this.suffix);
        return RegistrationUtils.sha512(RegistrationUtils.sha512(sb2.toString()) + this.product);
    }

    /**
     * Check a standard key against a serial number.
     *
     * @param sn the serial number to check
     * @return true if the key is valid
     */
    public final boolean checkStandardKey(String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        // The serial is set without notifyChange: a bound dialog re-checks on every change.
        this.serial = sn;
        return StringsKt.slice(computeKey(false), new IntRange(8, 15)).equals(this.key);
    }

    /**
     * Check a light key against a serial number.
     *
     * @param sn the serial number to check
     * @return true if the key is valid
     */
    public final boolean checkLightKey(String sn) {
        Intrinsics.checkNotNullParameter(sn, "sn");
        this.serial = sn;
        return StringsKt.slice(computeKey(true), new IntRange(8, 15)).equals(this.key);
    }

    public final void setKey(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = value;
        notifyChange();
    }

    public final void setSerial(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.serial = value;
        notifyChange();
    }

    public final boolean isValid() {
        Boolean valid;
        // Only an 8-character key is compared, and any other length is invalid without hashing.
        // The light check runs first and short-circuits the standard one.
        if (this.key.length() == 8) {
            valid = Boolean.valueOf(checkLightKey(this.serial) || checkStandardKey(this.serial));
        } else {
            valid = false;
        }
        return valid;
    }
}
