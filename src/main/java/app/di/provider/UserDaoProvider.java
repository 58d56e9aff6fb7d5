/*
 * Returns the UserDao of the database that the injected AlbatrosDB provider supplies, calling that
 * provider on every get. The stateless module is dereferenced only to make a null module throw. A
 * null database or a null DAO from userDao throws, so this provider never hands out null.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.UserDao;

public final class UserDaoProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<AlbatrosDB> databaseProvider;

    public UserDaoProvider(DatabaseModule module, Provider<AlbatrosDB> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        AlbatrosDB db = this.databaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(db, "db");
        UserDao userDao = db.userDao();
        Preconditions.checkNotNull(userDao, "Cannot return null from a non-@Nullable @Provides method");
        return userDao;
    }
}
