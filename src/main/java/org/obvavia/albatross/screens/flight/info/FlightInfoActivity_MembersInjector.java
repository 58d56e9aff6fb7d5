/*
 * Fills a FlightInfoActivity with the base-class DispatchingAndroidInjector and a
 * ViewModelProvider.Factory. Each injectMembers call reads both Providers kept since construction.
 * It first passes the injector to DaggerActivity_MembersInjector's static setter, then assigns the
 * factory through this class's own setter. create takes the same two providers as the constructor
 * and returns the injector as a MembersInjector.
 */
package org.obvavia.albatross.screens.flight.info;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.ViewModelProvider;

import org.obvavia.albatross.screens.base.DaggerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightInfoActivity_MembersInjector implements MembersInjector<FlightInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FlightInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FlightInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FlightInfoActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(
      FlightInfoActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FlightInfoActivity instance) {
    // The base activity's setter is reused rather than writing the inherited field here, so
    // FlightInfoActivity gets that field set exactly as a plain DaggerActivity would.
    DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
