/*
 * Returns the Resources of the Application that the injected provider supplies, asking that
 * provider on every get call. The module is only dereferenced so a null module throws, and a null
 * Application or null Resources throws as well instead of being passed to whatever injects them.
 */
package app.di.provider;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.res.Resources;

public final class ResourcesProvider implements Provider {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public ResourcesProvider(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Application app = this.applicationProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(app, "app");
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }
}
