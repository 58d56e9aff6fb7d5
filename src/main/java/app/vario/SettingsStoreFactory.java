package app.vario;

import android.content.Context;

import s.p.b.l;
import s.p.c.j_2;
import s.p.c.k;

public final class SettingsStoreFactory extends j_2 implements l<Context, SettingsStore> {
    public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

    @Override
    public SettingsStore invoke(Context context) {
        k.e(context, "p1");
        return new SettingsStore(context, null);
    }

    public SettingsStoreFactory() {
        super(1, SettingsStore.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }
}
