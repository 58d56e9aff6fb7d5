/*
 * A stateless creator function given to SettingsStore's companion holder; each invoke builds a new
 * SettingsStore, so any reuse of one store is up to the holder.
 */
package app.vario;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStoreFactory implements Function1<Context, SettingsStore> {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public SettingsStore invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "p1");
        return new SettingsStore(context, null);
    }

    public SettingsStoreFactory() {
    }
}
