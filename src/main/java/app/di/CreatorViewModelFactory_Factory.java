/*
 * Provider that builds a new CreatorViewModelFactory on each get, handing it the
 * ViewModel-class-to-provider map that creatorsProvider supplies at that moment.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class CreatorViewModelFactory_Factory implements Provider<CreatorViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public CreatorViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public CreatorViewModelFactory get() {
        // Nothing is cached: each call re-reads the map and makes a fresh factory.
        return new CreatorViewModelFactory(creatorsProvider.get());
    }
}
