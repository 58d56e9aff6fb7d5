/*
 * Fills a LogbookTaskInfoActivity with the base DaggerActivity injector and a ProfileRepository,
 * reading both held Providers on each injectMembers call. The base field goes through
 * DaggerActivity_MembersInjector's static setter and the repository through the local one, in the
 * same way as the LogbookTaskActivity injector.
 */
package org.obvavia.albatross.screens.logbook;

import dagger.android.DispatchingAndroidInjector;

import app.repository.ProfileRepository;

import org.obvavia.albatross.screens.base.DaggerActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogbookTaskInfoActivity_MembersInjector implements MembersInjector<LogbookTaskInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LogbookTaskInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<LogbookTaskInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LogbookTaskInfoActivity_MembersInjector(dispatchingAndroidInjectorProvider, profileRepositoryProvider);
  }

  /**
   * The field is written directly, so profileRepository must not be private in
   * LogbookTaskInfoActivity for this same-package access to compile.
   */
  public static void injectProfileRepository(LogbookTaskInfoActivity instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  @Override
  public void injectMembers(LogbookTaskInfoActivity instance) {
    // The base field is set before the repository, and neither setter reads the field written by
    // the other.
    DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }
}
