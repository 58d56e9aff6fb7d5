/*
 * Supplies a new RegistrationStore on each get call, built from the application context of the
 * Application that the injected provider returns. The held module has no state and is only
 * dereferenced, so a null module throws before any work is done. A null Application or a null
 * application context also throws instead of reaching the store.
 */
package app.di.provider;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;

import app.register.RegistrationStore;

public final class ContextProvider implements Provider {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public ContextProvider(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Application app = this.applicationProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(app, "app");
        Context applicationContext = app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
        return new RegistrationStore(applicationContext);
    }
}
