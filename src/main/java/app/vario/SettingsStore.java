package app.vario;

import android.content.Context;
import android.content.SharedPreferences;

import app.colorpicker.SingletonHolder;

import s.p.c.k;

public final class SettingsStore {

    public static final SettingsStore.Companion companion;
    public SharedPreferences prefs;

    public final void putValue(String key, String text) {
        k.e(key, "key");
        k.e(text, "text");
        SharedPreferences.Editor editor = prefs.edit().putString(key, text);
        editor.apply();

    }


    public SettingsStore(Context context, s.p.c.g marker) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LXngfQmYMj", 0);
        k.d(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public static final class Companion extends SingletonHolder<SettingsStore, Context> {

        public Companion(s.p.c.g marker) {
            super(SettingsStoreFactory.INSTANCE);
        }
    }

    static {
        companion = new Companion(null);
    }
}
