package app.di.provider;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.FlightDao;

/**
 * Supplies the flight DAO from whatever database the upstream provider returns.
 */
public final class FlightDaoProvider implements r.a.a {
    public final DatabaseModule module;
    public final r.a.a<AlbatrosDB> databaseProvider;

    public FlightDaoProvider(DatabaseModule module, r.a.a<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        s.p.c.k.e(db, "db");
        FlightDao flightDao = db.flightDao();
        // A null DAO fails here, where it is injected, rather than later at first use.
        o.e.a.c.a.h(flightDao, "Cannot return null from a non-@Nullable @Provides method");
        return flightDao;
    }
}
