/*
 * Returns the ProfileDao from the database given by the injected AlbatrosDB provider, which is
 * queried afresh on each get call. Dereferencing the stateless module makes a null module throw
 * first. A null database throws before profileDao is called, and a null ProfileDao throws with the
 * @Provides message instead of being returned.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.ProfileDao;

public final class ProfileDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public ProfileDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        ProfileDao profileDao = db.profileDao();
        Preconditions.checkNotNull(profileDao, "Cannot return null from a non-@Nullable @Provides method");
        return profileDao;
    }
}
