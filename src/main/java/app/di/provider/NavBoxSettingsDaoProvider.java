package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;

/**
 * Supplies the nav box settings DAO, reading the database from its provider on each call.
 */
public final class NavBoxSettingsDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public NavBoxSettingsDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        NavBoxSettingsDao navBoxSettingsDao = db.navBoxSettingsDao();
        // Throws with the given message if the database hands back null.
        o.e.a.c.a.h(navBoxSettingsDao, "Cannot return null from a non-@Nullable @Provides method");
        return navBoxSettingsDao;
    }
}
