package app.flight;

import app.repository.NavBoxSettingsRepository;

/**
 * Provider that wraps the repository in a new NavBoxSettingsUpdater on every get.
 */
public final class RepositoryViewModelFactory implements r.a.a {

  public final r.a.a<NavBoxSettingsRepository> repositoryProvider;

  public RepositoryViewModelFactory(r.a.a<NavBoxSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    NavBoxSettingsRepository repository = (NavBoxSettingsRepository) this.repositoryProvider.get();
    return (Object) (new NavBoxSettingsUpdater(repository));
  }
}
