package app.di.provider;

import android.app.Application;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.DB;

/**
 * Every call goes through DB.Companion.createInstance, so any sharing of one database depends on
 * that method or on scoping.
 */
public final class DatabaseProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<Application> applicationProvider;

    public DatabaseProvider(DatabaseModule module, r.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        Application app = this.applicationProvider.get();
        module.getClass();
        s.p.c.k.e(app, "app");
        AlbatrosDB createInstance = DB.Companion.createInstance(app);
        // Throws with this message if createInstance yields null, instead of injecting null.
        o.e.a.c.a.h(createInstance, "Cannot return null from a non-@Nullable @Provides method");
        return createInstance;
    }
}
