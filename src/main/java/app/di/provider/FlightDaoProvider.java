/*
 * Returns the FlightDao that the database from the injected AlbatrosDB provider exposes through
 * flightDao. That provider is asked again on every get call, and the module is dereferenced only
 * so that a null module throws first. A null database or a null DAO throws rather than being
 * handed out.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.FlightDao;

public final class FlightDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public FlightDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        FlightDao flightDao = db.flightDao();
        Preconditions.checkNotNull(flightDao, "Cannot return null from a non-@Nullable @Provides method");
        return flightDao;
    }
}
