/*
 * Hands out the FlightTaskDataDao of the database supplied by the injected AlbatrosDB provider,
 * calling that provider again on each get. The module carries no state and is dereferenced only so
 * a null module throws before the database is touched. A null database or a null DAO throws
 * instead of being returned to the caller.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.FlightTaskDataDao;

public final class FlightTaskDataDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public FlightTaskDataDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        FlightTaskDataDao flightTaskDataDao = db.flightTaskDataDao();
        Preconditions.checkNotNull(flightTaskDataDao, "Cannot return null from a non-@Nullable @Provides method");
        return flightTaskDataDao;
    }
}
