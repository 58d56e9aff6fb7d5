package app.di.provider;

import android.app.Application;
import android.content.res.Resources;

/**
 * Hands out the application's Resources object on each call.
 */
public final class ResourcesProvider implements r.a.a {
    public final AppModule module;
    public final r.a.a<Application> applicationProvider;

    public ResourcesProvider(AppModule module, r.a.a<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Application app = this.applicationProvider.get();
        // Throws at once if the module is null, even though it is otherwise unused.
        module.getClass();
        s.p.c.k.e(app, "app");
        Resources resources = app.getResources();
        s.p.c.k.d(resources, "app.resources");
        return resources;
    }
}
