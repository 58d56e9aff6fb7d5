/*
 * Returns the GliderFullDao obtained from the database's gliderDao method, fetching the database
 * from the injected AlbatrosDB provider on every get call. A null module, database or DAO throws
 * before anything is returned, so callers of this provider never receive null and see the failure
 * at injection time.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.GliderFullDao;

public final class GliderDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public GliderDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        GliderFullDao gliderDao = db.gliderDao();
        Preconditions.checkNotNull(gliderDao, "Cannot return null from a non-@Nullable @Provides method");
        return gliderDao;
    }
}
