/*
 * Provider that builds a new FlightViewModel on every get call. It pulls resources and the flight,
 * user, profile and state storage repositories from their own providers. Each get asks every
 * provider again, so instance sharing depends on how those providers are scoped.
 */
package app.flight;

import javax.inject.Provider;

import android.content.res.Resources;

import app.repository.FlightRepository;
import app.repository.ProfileRepository;
import app.repository.StateStorageRepository;
import app.repository.UserRepository;

public final class NavBoxViewModelFactory implements Provider {

    public final Provider<Resources> resources;
    public final Provider<FlightRepository> firstProvider;
    public final Provider<UserRepository> secondProvider;
    public final Provider<ProfileRepository> thirdProvider;
    public final Provider<StateStorageRepository> fourthProvider;

    public NavBoxViewModelFactory(Provider<Resources> resources, Provider<FlightRepository> firstProvider, Provider<UserRepository> secondProvider,
                                  Provider<ProfileRepository> thirdProvider, Provider<StateStorageRepository> fourthProvider) {
        this.resources = resources;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the FlightViewModel constructor: resources, then the flight,
        // user, profile and state storage repositories.
        return new FlightViewModel(resources.get(),
                firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

}
