/*
 * Builds the AlbatrosDB database for the injected Application through DB.Companion.createInstance
 * and returns it. Each get call goes to createInstance again, so whether one instance is reused is
 * decided there. A null module or Application throws before creation, and a null database throws
 * with the @Provides message instead of being returned.
 */
package app.di.provider;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.DB;

public final class DatabaseProvider implements Provider {
    public final DatabaseModule module;
    public final Provider<Application> applicationProvider;

    public DatabaseProvider(DatabaseModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        DatabaseModule module = this.module;
        Application app = this.applicationProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(app, "app");
        AlbatrosDB createInstance = DB.Companion.createInstance(app);
        Preconditions.checkNotNull(createInstance, "Cannot return null from a non-@Nullable @Provides method");
        return createInstance;
    }
}
