/*
 * Fills the dispatchingAndroidInjector field of a DaggerActivity from a Provider kept since
 * construction. Each injectMembers call pulls one value and hands it to the static setter. The
 * FlightActivity, FlightInfoActivity and logbook activity injectors call that setter directly, so
 * the base field is set the same way for them.
 */
package org.obvavia.albatross.screens.base;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerActivity_MembersInjector implements MembersInjector<DaggerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public DaggerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DaggerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DaggerActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  public static void injectDispatchingAndroidInjector(
      DaggerActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // This is a plain field write with no null check, so a null argument is stored as is.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  @Override
  public void injectMembers(DaggerActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }
}
