/*
 * Supplies the NavBoxSettingsDao taken from the database that the injected AlbatrosDB provider
 * returns, asking that provider once per get call. The stateless module is dereferenced only to
 * fail fast when it is null. A null database or a null DAO from navBoxSettingsDao throws rather
 * than flowing on to the code that injects it.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;

public final class NavBoxSettingsDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public NavBoxSettingsDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        NavBoxSettingsDao navBoxSettingsDao = db.navBoxSettingsDao();
        Preconditions.checkNotNull(navBoxSettingsDao, "Cannot return null from a non-@Nullable @Provides method");
        return navBoxSettingsDao;
    }
}
