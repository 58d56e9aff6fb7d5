/*
 * Static setters that store a view-model factory and two repositories straight into a
 * SettingsFragment's fields, so those fields must be visible to this package.
 */
package org.obvavia.albatross.screens.settings;

import androidx.lifecycle.ViewModelProvider;

import app.repository.ProfileRepository;
import app.repository.UserRepository;

/**
 * Sets the fields every settings fragment inherits from SettingsFragment.
 */
public final class SettingsFragment_MembersInjector {
  /**
   * Nothing is checked: whatever is passed, null included, is stored as given.
   */
  public static void injectViewModelFactory(SettingsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectProfileRepository(SettingsFragment instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectUserRepository(SettingsFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
