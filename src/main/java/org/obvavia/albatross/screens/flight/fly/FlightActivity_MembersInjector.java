/*
 * Fills a FlightActivity with three dependencies, each taken from its own Provider when
 * injectMembers runs. The base-class field is set through DaggerActivity_MembersInjector's static
 * setter. The registration store and the ViewModelProvider.Factory are then set through this
 * class's own static setters. The providers are stored once at construction and asked again on
 * every injectMembers call, so reusing one injector for several activities queries each provider
 * once per activity.
 */
package org.obvavia.albatross.screens.flight.fly;

import dagger.android.DispatchingAndroidInjector;

import app.register.RegistrationStore;

import androidx.lifecycle.ViewModelProvider;

import org.obvavia.albatross.screens.base.DaggerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightActivity_MembersInjector implements MembersInjector<FlightActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * The field name says registration manager, but the type it supplies is RegistrationStore;
   * injectRegistrationManager writes the value to instance.registrationManager.
   */
  private final Provider<RegistrationStore> registrationManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FlightActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RegistrationStore> registrationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FlightActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RegistrationStore> registrationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FlightActivity_MembersInjector(dispatchingAndroidInjectorProvider, registrationManagerProvider, viewModelFactoryProvider);
  }

  public static void injectRegistrationManager(
      FlightActivity instance, RegistrationStore registrationManager) {
    instance.registrationManager = registrationManager;
  }

  public static void injectViewModelFactory(
      FlightActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FlightActivity instance) {
    // The inherited field is assigned first, through the base injector, so the base part is filled
    // by the same code DaggerActivity uses. The three get() calls run in the order written.
    DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectRegistrationManager(instance, registrationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
