package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.FlightTaskDataDao;

/**
 * Supplies the flight task data DAO, reading the database from its provider on each call.
 */
public final class FlightTaskDataDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public FlightTaskDataDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        FlightTaskDataDao flightTaskDataDao = db.flightTaskDataDao();
        // Rejects a null DAO here, so consumers can rely on a non-null value.
        o.e.a.c.a.h(flightTaskDataDao, "Cannot return null from a non-@Nullable @Provides method");
        return flightTaskDataDao;
    }
}
