package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.StateStorageDao;

/**
 * Supplies the state storage DAO, reading the database from its provider on each call.
 */
public final class StateStorageDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public StateStorageDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        StateStorageDao stateStorageDao = db.stateStorageDao();
        // Throws if the DAO is null, so dependants always receive a real instance.
        o.e.a.c.a.h(stateStorageDao, "Cannot return null from a non-@Nullable @Provides method");
        return stateStorageDao;
    }
}
