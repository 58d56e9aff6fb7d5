/*
 * Stores string settings in a private SharedPreferences file. Instances come from a companion
 * holder, which is given SettingsStoreFactory to build a store from a Context.
 */
package app.vario;

import android.content.Context;
import android.content.SharedPreferences;

import app.colorpicker.SingletonHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore {

    public static final SettingsStore.Companion companion;
    public SharedPreferences prefs;

    public final void putValue(String key, String text) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(text, "text");
        SharedPreferences.Editor editor = prefs.edit().putString(key, text);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        editor.apply();

    }


    // The stored position name; empty when none is known.
    public final String getSPName() {
        return prefs.getString("position", "");
    }

    public SettingsStore(Context context, DefaultConstructorMarker marker) {
        // Mode 0 opens the file as private to the application.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LXngfQmYMj", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public static final class Companion extends SingletonHolder<SettingsStore, Context> {

        public Companion(DefaultConstructorMarker marker) {
            super(SettingsStoreFactory.INSTANCE);
        }
    }

    static {
        companion = new Companion(null);
    }
}
