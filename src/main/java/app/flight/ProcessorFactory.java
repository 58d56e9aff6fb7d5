/*
 * Provider that builds a new MapTaskViewModel on each get call from the task data, user and
 * profile repositories, asking all three injected providers again each time.
 */
package app.flight;

import javax.inject.Provider;

import app.repository.FlightTaskDataRepository;
import app.repository.ProfileRepository;
import app.repository.UserRepository;

public final class ProcessorFactory implements Provider {

  public final Provider<FlightTaskDataRepository> firstProvider;
  public final Provider<UserRepository> secondProvider;
  public final Provider<ProfileRepository> thirdProvider;

  public ProcessorFactory(Provider<FlightTaskDataRepository> firstProvider, Provider<UserRepository> secondProvider, Provider<ProfileRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    FlightTaskDataRepository taskRepository = (FlightTaskDataRepository) this.firstProvider.get();
    UserRepository userRepository = (UserRepository) this.secondProvider.get();
    ProfileRepository profileRepository = (ProfileRepository) this.thirdProvider.get();
    // Constructor order is task data, user, then profile repository, the same order the providers
    // were given.
    return (Object) (new MapTaskViewModel(taskRepository, userRepository, profileRepository));
  }
}
