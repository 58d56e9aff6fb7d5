/*
 * Fills a LogbookTaskActivity with two dependencies: the DispatchingAndroidInjector held by its
 * DaggerActivity base, and a ProfileRepository. Both Providers are stored at construction. Each
 * injectMembers call gets one value from each and writes them base field first.
 */
package org.obvavia.albatross.screens.logbook;

import dagger.android.DispatchingAndroidInjector;

import app.repository.ProfileRepository;

import org.obvavia.albatross.screens.base.DaggerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogbookTaskActivity_MembersInjector implements MembersInjector<LogbookTaskActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LogbookTaskActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<LogbookTaskActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LogbookTaskActivity_MembersInjector(dispatchingAndroidInjectorProvider, profileRepositoryProvider);
  }

  public static void injectProfileRepository(LogbookTaskActivity instance,
      ProfileRepository profileRepository) {
    // This is a plain field write with no checks. LogbookTaskInfoActivity_MembersInjector has the
    // same shape but targets a different activity type, so the two are not interchangeable.
    instance.profileRepository = profileRepository;
  }

  @Override
  public void injectMembers(LogbookTaskActivity instance) {
    // The shared setter from the base injector writes the inherited field the same way as for
    // every DaggerActivity subclass injector here.
    DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }
}
