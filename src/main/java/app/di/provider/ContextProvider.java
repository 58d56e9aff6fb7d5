package app.di.provider;

import android.app.Application;
import android.content.Context;

import app.register.RegistrationStore;

/**
 * Builds a new RegistrationStore on every call, bound to the application context.
 */
public final class ContextProvider implements r.a.a {
    public final AppModule module;
    public final r.a.a<Application> applicationProvider;

    public ContextProvider(AppModule module, r.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Application app = this.applicationProvider.get();
        // Fails fast with a NullPointerException if the module was never supplied.
        module.getClass();
        s.p.c.k.e(app, "app");
        // Uses the application context so the store never holds a shorter-lived activity context.
        Context applicationContext = app.getApplicationContext();
        s.p.c.k.d(applicationContext, "app.applicationContext");
        return new RegistrationStore(applicationContext);
    }
}
