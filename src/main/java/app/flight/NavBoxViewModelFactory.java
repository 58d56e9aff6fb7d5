package app.flight;

import android.content.res.Resources;

import app.repository.FlightRepository;
import app.repository.ProfileRepository;
import app.repository.StateStorageRepository;
import app.repository.UserRepository;

/**
 * Provider that builds a new FlightViewModel on every get.
 */
public final class NavBoxViewModelFactory implements r.a.a {

    public final r.a.a<Resources> resources;
    public final r.a.a<FlightRepository> firstProvider;
    public final r.a.a<UserRepository> secondProvider;
    public final r.a.a<ProfileRepository> thirdProvider;
    public final r.a.a<StateStorageRepository> fourthProvider;

    public NavBoxViewModelFactory(r.a.a<Resources> resources, r.a.a<FlightRepository> firstProvider, r.a.a<UserRepository> secondProvider,
                                  r.a.a<ProfileRepository> thirdProvider, r.a.a<StateStorageRepository> fourthProvider) {
        this.resources = resources;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the FlightViewModel constructor; each provider is asked anew
        // per call.
        return new FlightViewModel(resources.get(),
                firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

}
