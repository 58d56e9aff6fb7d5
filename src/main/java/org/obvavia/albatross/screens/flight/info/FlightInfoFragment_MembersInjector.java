/*
 * Fills a FlightInfoFragment with an Android injector, a ViewModelProvider.Factory and a
 * ProfileRepository. Unlike the activity injectors, the inherited field is filled through the
 * dagger-android support library's DaggerFragment_MembersInjector. The three providers are held
 * from construction, and each injectMembers call reads them in a fixed order: injector, factory,
 * repository. The static setters each assign one field and can be called without a Provider.
 */
package org.obvavia.albatross.screens.flight.info;

import dagger.android.DispatchingAndroidInjector;

import app.repository.ProfileRepository;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightInfoFragment_MembersInjector implements MembersInjector<FlightInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public FlightInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<FlightInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new FlightInfoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, profileRepositoryProvider);
  }

  public static void injectProfileRepository(FlightInfoFragment instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectViewModelFactory(FlightInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FlightInfoFragment instance) {
    // Passing instance here requires FlightInfoFragment to be a dagger.android.support
    // DaggerFragment. The library setter fills the androidInjector field that this base class
    // declares, before the two fields of this class are set.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }
}
