package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.UserDao;

/**
 * Supplies the user DAO, reading the database from its provider on each call.
 */
public final class UserDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public UserDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        UserDao userDao = db.userDao();
        // Throws here on a null DAO so injection never yields null.
        o.e.a.c.a.h(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }
}
