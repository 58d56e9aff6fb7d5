package app.flight;

import app.repository.FlightTaskDataRepository;
import app.repository.ProfileRepository;
import app.repository.UserRepository;

/**
 * Provider that builds a new MapTaskViewModel on every get.
 */
public final class ProcessorFactory implements r.a.a {

  public final r.a.a<FlightTaskDataRepository> firstProvider;
  public final r.a.a<UserRepository> secondProvider;
  public final r.a.a<ProfileRepository> thirdProvider;

  public ProcessorFactory(r.a.a<FlightTaskDataRepository> firstProvider, r.a.a<UserRepository> secondProvider, r.a.a<ProfileRepository> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per get; the order matches the constructor parameters.
    FlightTaskDataRepository taskRepository = (FlightTaskDataRepository) this.firstProvider.get();
    UserRepository userRepository = (UserRepository) this.secondProvider.get();
    ProfileRepository profileRepository = (ProfileRepository) this.thirdProvider.get();
    return (Object) (new MapTaskViewModel(taskRepository, userRepository, profileRepository));
  }
}
