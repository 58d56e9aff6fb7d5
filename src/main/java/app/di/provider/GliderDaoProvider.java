package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.GliderFullDao;

/**
 * Supplies the GliderFullDao returned by the database's gliderDao method on each call.
 */
public final class GliderDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public GliderDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        GliderFullDao gliderDao = db.gliderDao();
        // Throws if the database returns null, so injection never yields a null DAO.
        o.e.a.c.a.h(gliderDao, "Cannot return null from a non-@Nullable @Provides method");
        return gliderDao;
    }
}
