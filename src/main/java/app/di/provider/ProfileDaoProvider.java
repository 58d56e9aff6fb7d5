package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.ProfileDao;

/**
 * Supplies the profile DAO, reading the database from its provider on each call.
 */
public final class ProfileDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public ProfileDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        ProfileDao profileDao = db.profileDao();
        // A null DAO stops injection here instead of surfacing later as a null dereference.
        o.e.a.c.a.h(profileDao, "Cannot return null from a non-@Nullable @Provides method");
        return profileDao;
    }
}
