/*
 * Builds FlightInfoViewModel instances from a StateStorageRepository and a ProfileRepository. get
 * pulls one value from each held Provider and passes both to newInstance, which calls the
 * constructor. A new view model is made on every get call; whether the repositories are shared
 * depends on how their providers are bound.
 */
package org.obvavia.albatross.screens.flight.info;

import app.repository.ProfileRepository;
import app.repository.StateStorageRepository;

import javax.inject.Provider;

/**
 * The class implements the raw Provider type, yet get declares FlightInfoViewModel as its return
 * type, which Java allows as a covariant override.
 */
public final class FlightInfoViewModel_Factory implements Provider {
  private final Provider<StateStorageRepository> storageRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FlightInfoViewModel_Factory(Provider<StateStorageRepository> storageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static FlightInfoViewModel_Factory create(
      Provider<StateStorageRepository> storageRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new FlightInfoViewModel_Factory(storageRepositoryProvider, profileRepositoryProvider);
  }

  public static FlightInfoViewModel newInstance(StateStorageRepository storageRepository,
      ProfileRepository profileRepository) {
    return new FlightInfoViewModel(storageRepository, profileRepository);
  }

  @Override
  public FlightInfoViewModel get() {
    return newInstance(storageRepositoryProvider.get(), profileRepositoryProvider.get());
  }
}
