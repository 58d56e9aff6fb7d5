/*
 * Static setters that store a ProfileRepository and a RegistrationStore in a MainActivity's
 * fields. They only assign, so the caller supplies built instances, and the fields must be visible
 * to this package.
 */
package org.obvavia.albatross.screens.main;

import app.register.RegistrationStore;
import app.repository.ProfileRepository;

/**
 * Sets MainActivity's injected fields (AppComponent calls these after the inherited dispatcher).
 */
public final class MainActivity_MembersInjector {
  public static void injectProfileRepository(MainActivity instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectRegistrationManager(MainActivity instance, RegistrationStore registrationManager) {
    instance.registrationManager = registrationManager;
  }
}
