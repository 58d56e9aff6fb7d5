/*
 * Fills a TaskChooserFragment with the library fragment's Android injector and a
 * ViewModelProvider.Factory. injectMembers reads the two Providers given at construction. It
 * passes the injector to dagger.android.support.DaggerFragment_MembersInjector and assigns the
 * factory through the local static setter.
 */
package org.obvavia.albatross.screens.flight.info;

import dagger.android.DispatchingAndroidInjector;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskChooserFragment_MembersInjector implements MembersInjector<TaskChooserFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TaskChooserFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TaskChooserFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TaskChooserFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(TaskChooserFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(TaskChooserFragment instance) {
    // The base field comes first, via the library setter, which requires TaskChooserFragment to be
    // a support DaggerFragment. Each injectMembers call asks both providers again, so one injector
    // can serve several fragments.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
