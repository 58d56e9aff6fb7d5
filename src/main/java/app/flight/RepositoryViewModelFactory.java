/*
 * Provider that wraps the nav-box settings repository from its injected provider in a new
 * NavBoxSettingsUpdater on every get call; ClearNavBoxesCoroutine later reads that repository back
 * from the updater.
 */
package app.flight;

import javax.inject.Provider;

import app.repository.NavBoxSettingsRepository;

public final class RepositoryViewModelFactory implements Provider {

  public final Provider<NavBoxSettingsRepository> repositoryProvider;

  public RepositoryViewModelFactory(Provider<NavBoxSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    NavBoxSettingsRepository repository = (NavBoxSettingsRepository) this.repositoryProvider.get();
    return (Object) (new NavBoxSettingsUpdater(repository));
  }
}
