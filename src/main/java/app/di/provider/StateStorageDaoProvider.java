/*
 * Supplies the StateStorageDao exposed by the database from the injected AlbatrosDB provider,
 * fetching that database again on each get call. The stateless module is dereferenced only so a
 * null module throws first. A null database or a null StateStorageDao throws instead of being
 * returned, so injection fails at the point of creation.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.StateStorageDao;

public final class StateStorageDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public StateStorageDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        StateStorageDao stateStorageDao = db.stateStorageDao();
        Preconditions.checkNotNull(stateStorageDao, "Cannot return null from a non-@Nullable @Provides method");
        return stateStorageDao;
    }
}
