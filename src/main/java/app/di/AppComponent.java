/*
 * Builds the application's object graph by hand. The constructor wires providers in a chain: the
 * Application instance feeds the database, the database feeds the DAOs, the DAOs feed the
 * repositories, and the repositories feed the view-model providers, ending in one shared
 * view-model factory. Per-screen subcomponent classes inject activities and fragments from those
 * provider fields whenever dagger.android dispatches an injection request to them. Each dispatch
 * goes through a DispatchingAndroidInjector whose map links a class to the provider registered for
 * it. Activities that host fragments use a larger map: the nine activity entries plus entries for
 * their own fragments. No inject call may run before the constructor finishes, because injection
 * reads the provider fields that the constructor assigns.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.di.provider.AppModule;
import app.di.provider.ContextProvider;
import app.di.provider.DatabaseModule;
import app.di.provider.DatabaseProvider;
import app.di.provider.FlightDaoProvider;
import app.di.provider.FlightTaskDataDaoProvider;
import app.di.provider.GliderDaoProvider;
import app.di.provider.NavBoxSettingsDaoProvider;
import app.di.provider.ProfileDaoProvider;
import app.di.provider.ResourcesProvider;
import app.di.provider.StateStorageDaoProvider;
import app.di.provider.UserDaoProvider;
import app.flight.FlightViewModel;
import app.flight.MapTaskViewModel;
import app.flight.NavBoxSettingsUpdater;
import app.flight.NavBoxViewModelFactory;
import app.flight.ProcessorFactory;
import app.flight.RepositoryViewModelFactory;
import app.flights.NavBoxChangeDialogFragment;
import app.register.RegistrationStore;
import app.repository.FlightRepository;
import app.repository.FlightRepositoryFactory;
import app.repository.FlightTaskDataRepository;
import app.repository.FlightTaskDataRepositoryFactory;
import app.repository.NavBoxSettingsRepository;
import app.repository.NavBoxSettingsRepositoryFactory;
import app.repository.ProfileRepository;
import app.repository.ProfileRepositoryFactory;
import app.repository.StateStorageRepository;
import app.repository.StateStorageRepositoryFactory;
import app.repository.UserRepository;
import app.repository.UserRepositoryFactory;

import org.obvavia.albatross.RegistrationActivity;
import org.obvavia.albatross.persistence.AlbatrosDB;
import org.obvavia.albatross.persistence.FlightDao;
import org.obvavia.albatross.persistence.FlightTaskDataDao;
import org.obvavia.albatross.persistence.GliderFullDao;
import org.obvavia.albatross.persistence.NavBoxSettingsDao;
import org.obvavia.albatross.persistence.ProfileDao;
import org.obvavia.albatross.persistence.StateStorageDao;
import org.obvavia.albatross.persistence.UserDao;
import org.obvavia.albatross.screens.base.DaggerActivity_MembersInjector;
import org.obvavia.albatross.screens.flight.fly.FlightActivity;
import org.obvavia.albatross.screens.flight.fly.FlightActivity_MembersInjector;
import org.obvavia.albatross.screens.flight.info.FlightInfoActivity;
import org.obvavia.albatross.screens.flight.info.FlightInfoActivity_MembersInjector;
import org.obvavia.albatross.screens.flight.info.FlightInfoFragment;
import org.obvavia.albatross.screens.flight.info.FlightInfoFragment_MembersInjector;
import org.obvavia.albatross.screens.flight.info.FlightInfoViewModel;
import org.obvavia.albatross.screens.flight.info.FlightInfoViewModel_Factory;
import org.obvavia.albatross.screens.flight.info.TaskChooserFragment;
import org.obvavia.albatross.screens.flight.info.TaskChooserFragment_MembersInjector;
import org.obvavia.albatross.screens.logbook.LogbookActivity;
import org.obvavia.albatross.screens.logbook.LogbookTaskActivity;
import org.obvavia.albatross.screens.logbook.LogbookTaskActivity_MembersInjector;
import org.obvavia.albatross.screens.logbook.LogbookTaskInfoActivity;
import org.obvavia.albatross.screens.logbook.LogbookTaskInfoActivity_MembersInjector;
import org.obvavia.albatross.screens.main.MainActivity;
import org.obvavia.albatross.screens.main.MainActivity_MembersInjector;
import org.obvavia.albatross.screens.settings.BeepSettingsFragment;
import org.obvavia.albatross.screens.settings.CloudSettingsFragment;
import org.obvavia.albatross.screens.settings.EmptySettings;
import org.obvavia.albatross.screens.settings.GliderChooserFragment;
import org.obvavia.albatross.screens.settings.GliderSettingsFragment;
import org.obvavia.albatross.screens.settings.GraphicsSettingsFragment;
import org.obvavia.albatross.screens.settings.PilotSettingsFragment;
import org.obvavia.albatross.screens.settings.ServoSettingsFragment;
import org.obvavia.albatross.screens.settings.SettingsFragment;
import org.obvavia.albatross.screens.settings.SettingsFragment_MembersInjector;
import org.obvavia.albatross.screens.settings.VarioSCettingsFragment;
import org.obvavia.albatross.screens.settings.VoiceSettingsFragment;
import org.obvavia.albatross.screens.settings.WarningsSettingsFragment;
import org.obvavia.albatross.screens.settings.root.SettingsActivity;
import org.obvavia.albatross.screens.settings.units.UnitsSettingsFragment;
import org.obvavia.albatross.screens.task.FlightTaskFragment;
import org.obvavia.albatross.screens.task.FlightTaskFragment_MembersInjector;
import org.obvavia.albatross.screens.task.TaskViewActivity;

/**
 * Root component. Every application-wide provider is a public field, so the nested subcomponent
 * classes, being inner classes, reach them through AppComponent.this rather than holding copies of
 * their own.
 */
public final class AppComponent {
    /**
     * These nine field initializers run before the constructor body, so each provider receives
     * this component while every field assigned in the constructor is still null. The component
     * becomes usable for injection only after construction completes.
     */
    public Provider<Object> mainActivityInjectorProvider = new MainActivityInjectorProvider(this);
    public Provider<Object> flightActivityInjectorProvider = new FlightActivityInjectorProvider(this);
    public Provider<Object> registrationActivityInjectorProvider = new RegistrationActivityInjectorProvider(this);
    public Provider<Object> taskViewActivityInjectorProvider = new TaskViewActivityInjectorProvider(this);
    public Provider<Object> flightInfoActivityInjectorProvider = new FlightInfoActivityInjectorProvider(this);
    public Provider<Object> settingsActivityInjectorProvider = new SettingsActivityInjectorProvider(this);
    public Provider<Object> logbookTaskActivityInjectorProvider = new LogbookTaskActivityInjectorProvider(this);
    public Provider<Object> logbookTaskInfoActivityInjectorProvider = new LogbookTaskInfoActivityInjectorProvider(this);
    public Provider<Object> logbookActivityInjectorProvider = new LogbookActivityInjectorProvider(this);
    /**
     * Wraps the Application passed to the constructor. It is the root that the database, resources
     * and ContextProvider providers read.
     */
    public Provider<Application> instance;
    /**
     * Backs every DAO provider below. Because the constructor wraps it in DoubleCheck, all DAOs
     * come from one database object.
     */
    public Provider<AlbatrosDB> databaseProvider;
    public Provider<ProfileDao> profileDaoProvider;
    public Provider<GliderFullDao> gliderFullDaoProvider;
    public Provider<NavBoxSettingsDao> navBoxSettingsDaoProvider;
    /**
     * The single cached ProfileRepository, built from three DAOs and read by many screens as well
     * as several view-model providers.
     */
    public Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Supplies the RegistrationStore that MainActivity, FlightActivity and RegistrationActivity
     * receive. It is produced by ContextProvider from the app module and the Application.
     */
    public Provider<RegistrationStore> registrationManagerProvider;
    public Provider<Resources> resourcesProvider;
    public Provider<FlightDao> flightDaoProvider;
    public Provider<FlightRepository> flightRepositoryProvider;
    public Provider<UserDao> userDaoProvider;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<StateStorageDao> stateStorageDaoProvider;
    public Provider<StateStorageRepository> stateStorageRepositoryProvider;
    /**
     * The four view-model provider fields from here on are assigned without a DoubleCheck wrapper,
     * so any caching rests with the provider objects themselves.
     */
    public Provider<FlightViewModel> flightViewModelProvider;
    public Provider<FlightTaskDataDao> flightTaskDataDaoProvider;
    public Provider<FlightTaskDataRepository> flightTaskDataRepositoryProvider;
    public Provider<MapTaskViewModel> mapTaskViewModelProvider;
    public Provider<NavBoxSettingsRepository> navBoxSettingsRepositoryProvider;
    public Provider<NavBoxSettingsUpdater> navBoxSettingsUpdaterProvider;
    public Provider<FlightInfoViewModel> flightInfoViewModelProvider;
    /**
     * Maps a view-model class to the provider that supplies it. Exactly four entries are
     * registered in the constructor.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMapProvider;
    /**
     * Holds the one CreatorViewModelFactory handed to every activity, fragment and dialog that
     * asks for a view-model factory.
     */
    public Provider<CreatorViewModelFactory> viewModelFactoryProvider;

    // The last parameter is never read; it only marks this constructor.
    public AppComponent(
            AppModule appModule,
            DatabaseModule databaseModule,
            Application application,
            MainActivityInjectorProvider mainActivityInjectorProviderParam
    ) {
        // Assignment order matters throughout this constructor. Java passes a field's current
        // value, so any provider used as an argument must already be assigned; otherwise the
        // consumer is handed null.
        this.instance = InstanceFactory.create(application);
        // DoubleCheck caches the first get() result. Every later get() on this provider returns
        // the same database, which all seven DAO providers then share.
        this.databaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule, instance));
        // Each DAO provider reads the shared database provider and is cached the same way. The
        // profile, glider and navigation-box DAOs are created first because the profile repository
        // needs all three.
        this.profileDaoProvider = DoubleCheck.provider(new ProfileDaoProvider(databaseModule, databaseProvider));
        this.gliderFullDaoProvider =
                DoubleCheck.provider(new GliderDaoProvider(databaseModule, databaseProvider));
        this.navBoxSettingsDaoProvider =
                DoubleCheck.provider(new NavBoxSettingsDaoProvider(databaseModule, databaseProvider));

        // The profile repository takes three DAO providers, so those three must be assigned above
        // this line. Being cached, one repository instance is shared by MainActivity, the settings
        // fragments, both logbook task activities, FlightInfoFragment and three view-model
        // providers.
        this.profileRepositoryProvider = DoubleCheck.provider(new ProfileRepositoryFactory(profileDaoProvider, gliderFullDaoProvider, navBoxSettingsDaoProvider));
        // Built from the app module and the Application instance; it is cached, so every injected
        // screen gets the same RegistrationStore.
        this.registrationManagerProvider = DoubleCheck.provider(new ContextProvider(appModule, instance));
        // Supplies Resources from the Application. In this component only the flight view-model
        // provider reads it.
        this.resourcesProvider = DoubleCheck.provider(new ResourcesProvider(appModule, instance));
        // The flight DAO must be assigned before the next line reads it as this.flightDaoProvider.
        this.flightDaoProvider = DoubleCheck.provider(new FlightDaoProvider(databaseModule, databaseProvider));
        // Cached flight repository over the single flight DAO. It feeds only the flight view-model
        // provider.
        this.flightRepositoryProvider = DoubleCheck.provider(new FlightRepositoryFactory(this.flightDaoProvider));

        // The user DAO and its repository follow the same pattern: cached DAO first, then a cached
        // repository that wraps it.
        this.userDaoProvider = DoubleCheck.provider(new UserDaoProvider(databaseModule, databaseProvider));
        // The user repository is shared by the flight and map-task view-model providers and by
        // every settings-style fragment injector.
        this.userRepositoryProvider = DoubleCheck.provider(new UserRepositoryFactory(userDaoProvider));

        // The state-storage DAO must exist before its repository, which both the flight and
        // flight-info view-model providers read.
        this.stateStorageDaoProvider = DoubleCheck.provider(new StateStorageDaoProvider(databaseModule, databaseProvider));
        // Cached state-storage repository; one instance is reached from two different view-model
        // providers.
        this.stateStorageRepositoryProvider = DoubleCheck.provider(new StateStorageRepositoryFactory(this.stateStorageDaoProvider));

        // Combines resources, flight, user, profile and state-storage providers. It is stored
        // without DoubleCheck, so it must be assigned after all five and before the view-model map
        // below captures it.
        this.flightViewModelProvider = new NavBoxViewModelFactory(this.resourcesProvider,
                this.flightRepositoryProvider,
                this.userRepositoryProvider,
                this.profileRepositoryProvider,
                stateStorageRepositoryProvider);

        // Flight task data DAO, again drawn from the shared database provider. It is needed only
        // by the next repository.
        this.flightTaskDataDaoProvider = DoubleCheck.provider(new FlightTaskDataDaoProvider(databaseModule, databaseProvider));

        // Cached task-data repository; the map-task view-model provider is its sole consumer here.
        this.flightTaskDataRepositoryProvider = DoubleCheck.provider(new FlightTaskDataRepositoryFactory(this.flightTaskDataDaoProvider));

        // The map-task view-model provider reads task data, user and profile repositories; all
        // three are already assigned at this point.
        this.mapTaskViewModelProvider = new ProcessorFactory(flightTaskDataRepositoryProvider, this.userRepositoryProvider, this.profileRepositoryProvider);

        // Receives the same cached navigation-box DAO that the profile repository was given, so
        // both repositories work over one DAO object.
        this.navBoxSettingsRepositoryProvider = DoubleCheck.provider(new NavBoxSettingsRepositoryFactory(this.navBoxSettingsDaoProvider));

        // Navigation-box settings updater provider over the repository above; it is registered in
        // the view-model map under NavBoxSettingsUpdater.class.
        this.navBoxSettingsUpdaterProvider = new RepositoryViewModelFactory(this.navBoxSettingsRepositoryProvider);
        // Flight-info view-model provider created through its companion factory from the
        // state-storage and profile repositories.
        this.flightInfoViewModelProvider =
                FlightInfoViewModel_Factory.create(this.stateStorageRepositoryProvider, this.profileRepositoryProvider);

        // Builds a provider of a class-to-provider map sized for the four entries put below. The
        // raw Provider casts drop each specific type argument so the value fits
        // Provider<ViewModel>. All four provider fields must be assigned before this runs, or null
        // values would be registered.
        this.viewModelFactoryMapProvider =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
                        .put(FlightViewModel.class, (Provider) this.flightViewModelProvider)
                        .put(MapTaskViewModel.class, (Provider) this.mapTaskViewModelProvider)
                        .put(NavBoxSettingsUpdater.class, (Provider) this.navBoxSettingsUpdaterProvider)
                        .put(FlightInfoViewModel.class, (Provider) this.flightInfoViewModelProvider)
                        .build();

        // Cached, so every screen shares one factory instance built around the map provider above.
        // It must be assigned last because it depends on the map.
        this.viewModelFactoryProvider = DoubleCheck.provider(new CreatorViewModelFactory_Factory(viewModelFactoryMapProvider));
    }

    /**
     * Returns a new dispatcher on every call, built over the nine activity entries. Its
     * string-keyed map is empty, so only class keys take part. RegistrationActivity and the three
     * logbook activities receive this dispatcher instead of one built by a subcomponent.
     */
    public final DispatchingAndroidInjector<Object> createActivityInjector() {
        return DispatchingAndroidInjector_Factory.<Object>newInstance(
                getMapOfClassOfAndProviderOfFactoryOf(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The capacity hint 9 equals the number of entries put below. Each activity subcomponent's
     * createInjector repeats these same nine puts, so adding an activity means updating this map
     * and every one of those maps.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
                .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                .put(FlightActivity.class, (Provider) flightActivityInjectorProvider)
                .put(RegistrationActivity.class, (Provider) registrationActivityInjectorProvider)
                .put(TaskViewActivity.class, (Provider) taskViewActivityInjectorProvider)
                .put(FlightInfoActivity.class, (Provider) flightInfoActivityInjectorProvider)
                .put(SettingsActivity.class, (Provider) settingsActivityInjectorProvider)
                .put(LogbookTaskActivity.class, (Provider) logbookTaskActivityInjectorProvider)
                .put(LogbookTaskInfoActivity.class, (Provider) logbookTaskInfoActivityInjectorProvider)
                .put(LogbookActivity.class, (Provider) logbookActivityInjectorProvider)
                .build();
    }

    /**
     * Injects MainActivity and owns injector providers for the thirteen settings fragments it can
     * host. Each fragment provider is built with this subcomponent, so fragments attached to
     * MainActivity resolve their injection through it.
     */
    public final class MainActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Initialized before the constructor body runs, each one receiving this subcomponent.
         */
        public Provider<Object> beepSettingsFragmentInjectorProvider = new MainActivityBeepSettingsFragmentInjectorProvider(this);
        public Provider<Object> cloudSettingsFragmentInjectorProvider = new MainActivityCloudSettingsFragmentInjectorProvider(this);
        public Provider<Object> settingsFragmentInjectorProvider = new MainActivitySettingsFragmentInjectorProvider(this);
        public Provider<Object> gliderChooserFragmentInjectorProvider = new MainActivityGliderChooserFragmentInjectorProvider(this);
        public Provider<Object> emptySettingsInjectorProvider = new MainActivityEmptySettingsInjectorProvider(this);
        public Provider<Object> graphicsSettingsFragmentInjectorProvider = new MainActivityGraphicsSettingsFragmentInjectorProvider(this);
        public Provider<Object> pilotSettingsFragmentInjectorProvider = new MainActivityPilotSettingsFragmentInjectorProvider(this);
        public Provider<Object> servoSettingsFragmentInjectorProvider = new MainActivityServoSettingsFragmentInjectorProvider(this);
        public Provider<Object> varioSCettingsFragmentInjectorProvider = new MainActivityVarioSCettingsFragmentInjectorProvider(this);
        public Provider<Object> voiceSettingsFragmentInjectorProvider = new MainActivityVoiceSettingsFragmentInjectorProvider(this);
        public Provider<Object> warningsSettingsFragmentInjectorProvider = new MainActivityWarningsSettingsFragmentInjectorProvider(this);
        public Provider<Object> gliderSettingsFragmentInjectorProvider = new MainActivityGliderSettingsFragmentInjectorProvider(this);
        public Provider<Object> unitsSettingsFragmentInjectorProvider = new MainActivityUnitsSettingsFragmentInjectorProvider(this);

        /**
         * Neither argument is stored; the activity reaches inject separately as its argument.
         */
        public MainActivitySubcomponentImpl(MainActivity instance, MainActivityInjectorProvider unused) {

        }

        /**
         * Builds a fresh dispatcher on each call: the nine activity entries plus thirteen fragment
         * entries, which matches the capacity of 22. It runs once when the activity is injected
         * and once more for every fragment injection below.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
                            .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                            .put(FlightActivity.class, (Provider) flightActivityInjectorProvider)
                            .put(RegistrationActivity.class, (Provider) registrationActivityInjectorProvider)
                            .put(TaskViewActivity.class, (Provider) taskViewActivityInjectorProvider)
                            .put(FlightInfoActivity.class, (Provider) flightInfoActivityInjectorProvider)
                            .put(SettingsActivity.class, (Provider) settingsActivityInjectorProvider)
                            .put(LogbookTaskActivity.class, (Provider) logbookTaskActivityInjectorProvider)
                            .put(LogbookTaskInfoActivity.class, (Provider) logbookTaskInfoActivityInjectorProvider)
                            .put(LogbookActivity.class, (Provider) logbookActivityInjectorProvider)
                            .put(BeepSettingsFragment.class, (Provider) beepSettingsFragmentInjectorProvider)
                            .put(CloudSettingsFragment.class, (Provider) cloudSettingsFragmentInjectorProvider)
                            .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
                            .put(GliderChooserFragment.class, (Provider) gliderChooserFragmentInjectorProvider)
                            .put(EmptySettings.class, (Provider) emptySettingsInjectorProvider)
                            .put(GraphicsSettingsFragment.class, (Provider) graphicsSettingsFragmentInjectorProvider)
                            .put(PilotSettingsFragment.class, (Provider) pilotSettingsFragmentInjectorProvider)
                            .put(ServoSettingsFragment.class, (Provider) servoSettingsFragmentInjectorProvider)
                            .put(VarioSCettingsFragment.class, (Provider) varioSCettingsFragmentInjectorProvider)
                            .put(VoiceSettingsFragment.class, (Provider) voiceSettingsFragmentInjectorProvider)
                            .put(WarningsSettingsFragment.class, (Provider) warningsSettingsFragmentInjectorProvider)
                            .put(GliderSettingsFragment.class, (Provider) gliderSettingsFragmentInjectorProvider)
                            .put(UnitsSettingsFragment.class, (Provider) unitsSettingsFragmentInjectorProvider)
                            .build(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Casts the argument to MainActivity; any other type raises ClassCastException before any
         * field is set.
         */
        @Override
        public void inject(Object arg0) {
            injectMainActivity((MainActivity) arg0);
        }

        /**
         * Sets the activity's dispatcher first, then the cached profile repository and
         * RegistrationStore. It returns the same object it received.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createInjector());
            MainActivity_MembersInjector.injectProfileRepository(
                    instance, AppComponent.this.profileRepositoryProvider.get());
            MainActivity_MembersInjector.injectRegistrationManager(
                    instance, AppComponent.this.registrationManagerProvider.get());
            return instance;
        }

        /**
         * Injects a UnitsSettingsFragment hosted by MainActivity, filling the four members that
         * every settings fragment here receives.
         */
        public final class UnitsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            /**
             * The fragment argument is not kept.
             */
            public UnitsSettingsFragmentSubcomponentImpl(UnitsSettingsFragment instance) {

            }

            /**
             * Performs the injection on the object passed in; an object that is not a
             * UnitsSettingsFragment raises ClassCastException.
             */
            @Override
            public void inject(Object arg0) {
                // The cast is what binds this injector to one fragment type.
                UnitsSettingsFragment instance = (UnitsSettingsFragment) arg0;
                // Passes a new dispatcher from the enclosing MainActivity subcomponent, so child
                // lookups from this fragment use the 22-entry map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // The view-model factory comes from the root component's cached provider, so it is
                // the same instance MainActivity's other screens use.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared cached profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared cached user repository. This setter is the last of the three
                // SettingsFragment_MembersInjector calls.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Creates the UnitsSettingsFragment injector that dagger.android uses for this fragment
         * while it is attached to MainActivity.
         */
        public final class UnitsSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public UnitsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Takes the fragment to be injected and returns a new injector for it.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                // A wrong type fails here with ClassCastException.
                UnitsSettingsFragment instance = (UnitsSettingsFragment) arg0;
                // A null fragment makes Dagger's checkNotNull throw NullPointerException, so no
                // injector is created.
                checkNotNull(instance);
                // A new injector is returned on every call; nothing is cached.
                return new UnitsSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Injects a GliderSettingsFragment under MainActivity with the same four members as the
         * other settings fragments.
         */
        public final class GliderSettingsFragmentSubcomponentImpl implements AndroidInjector {
            /**
             * Keeps nothing from its argument.
             */
            public GliderSettingsFragmentSubcomponentImpl(GliderSettingsFragment instance) {

            }

            /**
             * The argument must be a GliderSettingsFragment or the cast throws.
             */
            @Override
            public void inject(Object arg0) {
                GliderSettingsFragment instance = (GliderSettingsFragment) arg0;
                // The fragment's own dispatcher is a new one built by MainActivity's subcomponent.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Same cached view-model factory as every other screen.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Cached profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Cached user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for the GliderSettingsFragment injector on the MainActivity path.
         */
        public final class GliderSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public GliderSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Casts, rejects null, then returns a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GliderSettingsFragment instance = (GliderSettingsFragment) arg0;
                // Throws NullPointerException on a null fragment.
                checkNotNull(instance);
                return new GliderSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * WarningsSettingsFragment injector for fragments attached to MainActivity.
         */
        public final class WarningsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public WarningsSettingsFragmentSubcomponentImpl(WarningsSettingsFragment instance) {

            }

            /**
             * Casts to WarningsSettingsFragment, then sets the dispatcher and three shared values
             * in that order.
             */
            @Override
            public void inject(Object arg0) {
                WarningsSettingsFragment instance = (WarningsSettingsFragment) arg0;
                // The dispatcher comes from MainActivity's subcomponent, not from the root
                // component.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Root-level cached factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Root-level cached profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Root-level cached user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Produces WarningsSettingsFragment injectors for the MainActivity path.
         */
        public final class WarningsSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public WarningsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Fails on a wrong type or null, and otherwise returns a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                WarningsSettingsFragment instance = (WarningsSettingsFragment) arg0;
                checkNotNull(instance);
                return new WarningsSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * VoiceSettingsFragment injector under MainActivity.
         */
        public final class VoiceSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public VoiceSettingsFragmentSubcomponentImpl(VoiceSettingsFragment instance) {

            }

            /**
             * A non-VoiceSettingsFragment argument raises ClassCastException.
             */
            @Override
            public void inject(Object arg0) {
                VoiceSettingsFragment instance = (VoiceSettingsFragment) arg0;
                // Dispatcher scoped to MainActivity's map of 22 entries.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for VoiceSettingsFragment injectors on the MainActivity path.
         */
        public final class VoiceSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public VoiceSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Checks type and non-null before building the injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                VoiceSettingsFragment instance = (VoiceSettingsFragment) arg0;
                checkNotNull(instance);
                return new VoiceSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * VarioSCettingsFragment injector under MainActivity; it sets the same members as the
         * other settings fragments.
         */
        public final class VarioSCettingsFragmentSubcomponentImpl implements AndroidInjector {
            public VarioSCettingsFragmentSubcomponentImpl(VarioSCettingsFragment instance) {

            }

            /**
             * Casts to VarioSCettingsFragment.
             */
            @Override
            public void inject(Object arg0) {
                VarioSCettingsFragment instance = (VarioSCettingsFragment) arg0;
                // Each injection builds a new MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared view-model factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for VarioSCettingsFragment injectors under MainActivity.
         */
        public final class VarioSCettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public VarioSCettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Type-checks and null-checks the fragment before wrapping it in a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                VarioSCettingsFragment instance = (VarioSCettingsFragment) arg0;
                checkNotNull(instance);
                return new VarioSCettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * ServoSettingsFragment injector under MainActivity.
         */
        public final class ServoSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public ServoSettingsFragmentSubcomponentImpl(ServoSettingsFragment instance) {

            }

            /**
             * Requires a ServoSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                ServoSettingsFragment instance = (ServoSettingsFragment) arg0;
                // MainActivity-scoped dispatcher set first.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for ServoSettingsFragment injectors under MainActivity.
         */
        public final class ServoSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public ServoSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Returns a new injector after the cast and the null check.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                ServoSettingsFragment instance = (ServoSettingsFragment) arg0;
                checkNotNull(instance);
                return new ServoSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * PilotSettingsFragment injector under MainActivity.
         */
        public final class PilotSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public PilotSettingsFragmentSubcomponentImpl(PilotSettingsFragment instance) {

            }

            /**
             * Requires a PilotSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                PilotSettingsFragment instance = (PilotSettingsFragment) arg0;
                // New MainActivity dispatcher for this fragment.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for PilotSettingsFragment injectors under MainActivity.
         */
        public final class PilotSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public PilotSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Null or wrong-typed input throws before any injector exists.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                PilotSettingsFragment instance = (PilotSettingsFragment) arg0;
                checkNotNull(instance);
                return new PilotSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * GraphicsSettingsFragment injector under MainActivity.
         */
        public final class GraphicsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public GraphicsSettingsFragmentSubcomponentImpl(GraphicsSettingsFragment instance) {

            }

            /**
             * Requires a GraphicsSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                GraphicsSettingsFragment instance = (GraphicsSettingsFragment) arg0;
                // New MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for GraphicsSettingsFragment injectors under MainActivity.
         */
        public final class GraphicsSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public GraphicsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GraphicsSettingsFragment instance = (GraphicsSettingsFragment) arg0;
                checkNotNull(instance);
                return new GraphicsSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * EmptySettings injector under MainActivity. EmptySettings gets the same four members as
         * the named settings fragments.
         */
        public final class EmptySettingsSubcomponentImpl implements AndroidInjector {
            public EmptySettingsSubcomponentImpl(EmptySettings instance) {

            }

            /**
             * Requires an EmptySettings argument.
             */
            @Override
            public void inject(Object arg0) {
                EmptySettings instance = (EmptySettings) arg0;
                // New MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for EmptySettings injectors under MainActivity.
         */
        public final class EmptySettingsSubcomponentFactory implements AndroidInjector.Factory {
            public EmptySettingsSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                EmptySettings instance = (EmptySettings) arg0;
                checkNotNull(instance);
                return new EmptySettingsSubcomponentImpl(instance);
            }
        }

        /**
         * GliderChooserFragment injector used while the fragment is attached to MainActivity.
         * FlightInfoActivity and SettingsActivity each define their own injector for this same
         * fragment class.
         */
        public final class GliderChooserFragmentSubcomponentImpl implements AndroidInjector {
            public GliderChooserFragmentSubcomponentImpl(GliderChooserFragment instance) {

            }

            /**
             * Requires a GliderChooserFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                GliderChooserFragment instance = (GliderChooserFragment) arg0;
                // New MainActivity dispatcher; under FlightInfoActivity this fragment would get
                // that activity's 12-entry map instead.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for GliderChooserFragment injectors on the MainActivity path.
         */
        public final class GliderChooserFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public GliderChooserFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GliderChooserFragment instance = (GliderChooserFragment) arg0;
                checkNotNull(instance);
                return new GliderChooserFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * SettingsFragment injector under MainActivity.
         */
        public final class SettingsFragmentSubcomponentImpl implements AndroidInjector {
            public SettingsFragmentSubcomponentImpl(SettingsFragment instance) {

            }

            /**
             * Requires a SettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                SettingsFragment instance = (SettingsFragment) arg0;
                // New MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for SettingsFragment injectors under MainActivity.
         */
        public final class SettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public SettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                SettingsFragment instance = (SettingsFragment) arg0;
                checkNotNull(instance);
                return new SettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * CloudSettingsFragment injector under MainActivity.
         */
        public final class CloudSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public CloudSettingsFragmentSubcomponentImpl(CloudSettingsFragment instance) {

            }

            /**
             * Requires a CloudSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                CloudSettingsFragment instance = (CloudSettingsFragment) arg0;
                // New MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for CloudSettingsFragment injectors under MainActivity.
         */
        public final class CloudSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public CloudSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                CloudSettingsFragment instance = (CloudSettingsFragment) arg0;
                checkNotNull(instance);
                return new CloudSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * BeepSettingsFragment injector under MainActivity, the last of the thirteen fragment
         * injectors in this subcomponent.
         */
        public final class BeepSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public BeepSettingsFragmentSubcomponentImpl(BeepSettingsFragment instance) {

            }

            /**
             * Requires a BeepSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                BeepSettingsFragment instance = (BeepSettingsFragment) arg0;
                // New MainActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
            }
        }

        /**
         * Factory for BeepSettingsFragment injectors under MainActivity.
         */
        public final class BeepSettingsFragmentSubcomponentFactory implements AndroidInjector.Factory {
            public BeepSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                BeepSettingsFragment instance = (BeepSettingsFragment) arg0;
                checkNotNull(instance);
                return new BeepSettingsFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates a MainActivity subcomponent for each MainActivity instance it is given.
     */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
        /**
         * The argument is not read.
         */
        public MainActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Returns a new subcomponent per call, so fragment injector providers are not shared
         * between MainActivity instances.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            // A non-MainActivity argument raises ClassCastException here.
            MainActivity instance = (MainActivity) arg0;
            // Rejects null with NullPointerException.
            checkNotNull(instance);
            // The subcomponent ignores its second parameter, so passing null is harmless.
            return new MainActivitySubcomponentImpl(instance, null);
        }
    }

    /**
     * Injects FlightActivity and adds one dialog entry, NavBoxChangeDialogFragment, to the nine
     * activity entries.
     */
    public final class FlightActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Built with this subcomponent before the constructor body runs.
         */
        public Provider<Object> navBoxChangeDialogFragmentInjectorProvider = new NavBoxChangeDialogFragmentInjectorProvider(this);

        /**
         * Neither argument is stored.
         */
        public FlightActivitySubcomponentImpl(FlightActivity flightActivityParam, MainActivityInjectorProvider unused) {

        }

        /**
         * Fresh dispatcher per call over nine activity entries plus the dialog entry, matching the
         * capacity of 10. The activity entries name AppComponent.this explicitly but point to the
         * same root providers used elsewhere.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
                            .put(MainActivity.class, (Provider) AppComponent.this.mainActivityInjectorProvider)
                            .put(FlightActivity.class, (Provider) AppComponent.this.flightActivityInjectorProvider)
                            .put(RegistrationActivity.class, (Provider) AppComponent.this.registrationActivityInjectorProvider)
                            .put(TaskViewActivity.class, (Provider) AppComponent.this.taskViewActivityInjectorProvider)
                            .put(FlightInfoActivity.class, (Provider) AppComponent.this.flightInfoActivityInjectorProvider)
                            .put(SettingsActivity.class, (Provider) AppComponent.this.settingsActivityInjectorProvider)
                            .put(LogbookTaskActivity.class, (Provider) AppComponent.this.logbookTaskActivityInjectorProvider)
                            .put(LogbookTaskInfoActivity.class, (Provider) AppComponent.this.logbookTaskInfoActivityInjectorProvider)
                            .put(LogbookActivity.class, (Provider) AppComponent.this.logbookActivityInjectorProvider)
                            .put(
                                    NavBoxChangeDialogFragment.class, (Provider) navBoxChangeDialogFragmentInjectorProvider)
                            .build(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Casts to FlightActivity; other types raise ClassCastException.
         */
        @Override
        public void inject(Object arg0) {
            // The return value is ignored; injection works on the passed object itself.
            injectFlightActivity((FlightActivity) arg0);
        }

        /**
         * Sets the dispatcher, the RegistrationStore and the view-model factory, in that order.
         * The returned object is the one passed in.
         */
        private FlightActivity injectFlightActivity(FlightActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createInjector());
            // Same cached RegistrationStore that MainActivity receives.
            FlightActivity_MembersInjector.injectRegistrationManager(
                    instance, AppComponent.this.registrationManagerProvider.get());
            // Same cached factory that the fragments use.
            FlightActivity_MembersInjector.injectViewModelFactory(
                    instance, AppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Injects NavBoxChangeDialogFragment while it is hosted by FlightActivity.
         */
        public final class NavBoxChangeDialogFragmentSubcomponentImpl implements AndroidInjector {
            public NavBoxChangeDialogFragmentSubcomponentImpl(NavBoxChangeDialogFragment instance) {

            }

            /**
             * Requires a NavBoxChangeDialogFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectNavBoxChangeDialogFragment((NavBoxChangeDialogFragment) arg0);
            }

            /**
             * Sets two members: the dialog's dispatcher and its view-model factory.
             */
            private NavBoxChangeDialogFragment injectNavBoxChangeDialogFragment(
                    NavBoxChangeDialogFragment instance) {
                // Uses the dialog-fragment members injector, and the dispatcher comes from
                // FlightActivity's subcomponent.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, FlightActivitySubcomponentImpl.this.createInjector());
                // Assigns the field directly instead of going through a members injector, so the
                // field must stay visible from this package.
                instance.viewModelFactory = AppComponent.this.viewModelFactoryProvider.get();
                return instance;
            }
        }

        /**
         * Factory for NavBoxChangeDialogFragment injectors under FlightActivity.
         */
        public final class NavBoxChangeDialogFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public NavBoxChangeDialogFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                NavBoxChangeDialogFragment instance = (NavBoxChangeDialogFragment) arg0;
                checkNotNull(instance);
                return new NavBoxChangeDialogFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates a FlightActivity subcomponent per activity instance.
     */
    public final class FlightActivitySubcomponentFactory implements AndroidInjector.Factory {
        public FlightActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Throws on a wrong type or null; otherwise it returns a new subcomponent.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            FlightActivity instance = (FlightActivity) arg0;
            checkNotNull(instance);
            // Null fills the subcomponent's ignored second parameter.
            return new FlightActivitySubcomponentImpl(instance, null);
        }
    }

    /**
     * Injects RegistrationActivity. There is no fragment map of its own, so it uses the root
     * dispatcher.
     */
    public final class RegistrationActivitySubcomponentImpl
            implements AndroidInjector {
        /**
         * The argument is not kept.
         */
        public RegistrationActivitySubcomponentImpl(RegistrationActivity instance) {

        }

        /**
         * Requires a RegistrationActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectRegistrationActivity((RegistrationActivity) arg0);
        }

        /**
         * Sets the nine-entry root dispatcher and then the cached RegistrationStore.
         */
        private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
            // Built by the outer component's createActivityInjector, so no fragment classes can be
            // dispatched from this activity.
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createActivityInjector());
            // Direct field assignment, so this field must remain accessible from this package.
            instance.registrationManager = AppComponent.this.registrationManagerProvider.get();
            return instance;
        }
    }

    /**
     * Factory for RegistrationActivity injectors.
     */
    public final class RegistrationActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        /**
         * The argument is not read.
         */
        public RegistrationActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Cast, null check, then a new injector.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            RegistrationActivity instance = (RegistrationActivity) arg0;
            checkNotNull(instance);
            return new RegistrationActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Injects TaskViewActivity and supplies the FlightTaskFragment entry for fragments it hosts.
     */
    public final class TaskViewActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Receives this subcomponent during field initialization.
         */
        public Provider<Object> taskFragmentInjectorProvider =
                new FlightTaskFragmentInjectorProvider(this);

        /**
         * Neither argument is stored.
         */
        public TaskViewActivitySubcomponentImpl(TaskViewActivity instance, MainActivityInjectorProvider unused) {

        }

        /**
         * Fresh dispatcher over nine activity entries plus FlightTaskFragment, matching the
         * capacity of 10.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
                            .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                            .put(FlightActivity.class, (Provider) flightActivityInjectorProvider)
                            .put(RegistrationActivity.class, (Provider) registrationActivityInjectorProvider)
                            .put(TaskViewActivity.class, (Provider) taskViewActivityInjectorProvider)
                            .put(FlightInfoActivity.class, (Provider) flightInfoActivityInjectorProvider)
                            .put(SettingsActivity.class, (Provider) settingsActivityInjectorProvider)
                            .put(LogbookTaskActivity.class, (Provider) logbookTaskActivityInjectorProvider)
                            .put(LogbookTaskInfoActivity.class, (Provider) logbookTaskInfoActivityInjectorProvider)
                            .put(LogbookActivity.class, (Provider) logbookActivityInjectorProvider)
                            .put(FlightTaskFragment.class, (Provider) taskFragmentInjectorProvider)
                            .build(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Requires a TaskViewActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectTaskViewActivity((TaskViewActivity) arg0);
        }

        /**
         * Only the dispatcher is set; this activity receives no repositories or factory from here.
         */
        private TaskViewActivity injectTaskViewActivity(TaskViewActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createInjector());
            return instance;
        }

        /**
         * Injects FlightTaskFragment while it is attached to TaskViewActivity.
         */
        public final class FlightTaskFragmentSubcomponentImpl implements AndroidInjector {
            public FlightTaskFragmentSubcomponentImpl(FlightTaskFragment instance) {

            }

            /**
             * Requires a FlightTaskFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectTaskFragment((FlightTaskFragment) arg0);
            }

            /**
             * Sets the fragment's dispatcher and then the shared view-model factory.
             */
            private FlightTaskFragment injectTaskFragment(FlightTaskFragment instance) {
                // The dispatcher comes from TaskViewActivity's subcomponent and carries its
                // 10-entry map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, TaskViewActivitySubcomponentImpl.this.createInjector());
                // Uses FlightTaskFragment's own members injector rather than the settings one.
                FlightTaskFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for FlightTaskFragment injectors under TaskViewActivity.
         */
        public final class FlightTaskFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public FlightTaskFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                FlightTaskFragment instance = (FlightTaskFragment) arg0;
                checkNotNull(instance);
                return new FlightTaskFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates a TaskViewActivity subcomponent per activity instance.
     */
    public final class TaskViewActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        public TaskViewActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Throws on a wrong type or null; otherwise it returns a new subcomponent.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            TaskViewActivity instance = (TaskViewActivity) arg0;
            checkNotNull(instance);
            return new TaskViewActivitySubcomponentImpl(instance, null);
        }
    }

    /**
     * Injects FlightInfoActivity and owns injector providers for three fragments it hosts:
     * FlightInfoFragment, GliderChooserFragment and TaskChooserFragment.
     */
    public final class FlightInfoActivitySubcomponentImpl implements AndroidInjector {
        /**
         * Built with this subcomponent during field initialization, as are the two providers after
         * it.
         */
        public Provider<Object> flightInfoFragmentInjectorProvider =
                new FlightInfoFragmentInjectorProvider(this);
        /**
         * A separate provider from MainActivity's and SettingsActivity's glider chooser providers,
         * so this fragment's injection depends on which activity hosts it.
         */
        public Provider<Object> flightInfoGliderChooserFragmentInjectorProvider =
                new FlightInfoGliderChooserFragmentInjectorProvider(this);
        public Provider<Object> flightInfoTaskChooserFragmentInjectorProvider =
                new FlightInfoTaskChooserFragmentInjectorProvider(this);

        /**
         * Neither argument is stored.
         */
        public FlightInfoActivitySubcomponentImpl(FlightInfoActivity instance, MainActivityInjectorProvider unused) {

        }

        /**
         * Fresh dispatcher over nine activity entries plus three fragment entries, matching the
         * capacity of 12.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
                            .put(MainActivity.class, (Provider) AppComponent.this.mainActivityInjectorProvider)
                            .put(FlightActivity.class, (Provider) AppComponent.this.flightActivityInjectorProvider)
                            .put(RegistrationActivity.class, (Provider) AppComponent.this.registrationActivityInjectorProvider)
                            .put(TaskViewActivity.class, (Provider) AppComponent.this.taskViewActivityInjectorProvider)
                            .put(FlightInfoActivity.class, (Provider) AppComponent.this.flightInfoActivityInjectorProvider)
                            .put(SettingsActivity.class, (Provider) AppComponent.this.settingsActivityInjectorProvider)
                            .put(LogbookTaskActivity.class, (Provider) AppComponent.this.logbookTaskActivityInjectorProvider)
                            .put(LogbookTaskInfoActivity.class, (Provider) AppComponent.this.logbookTaskInfoActivityInjectorProvider)
                            .put(LogbookActivity.class, (Provider) AppComponent.this.logbookActivityInjectorProvider)
                            .put(FlightInfoFragment.class, (Provider) flightInfoFragmentInjectorProvider)
                            .put(
                                    GliderChooserFragment.class, (Provider) flightInfoGliderChooserFragmentInjectorProvider)
                            .put(
                                    TaskChooserFragment.class, (Provider) flightInfoTaskChooserFragmentInjectorProvider)
                            .build(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Requires a FlightInfoActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectFlightInfoActivity((FlightInfoActivity) arg0);
        }

        /**
         * Sets the dispatcher and then the shared view-model factory, and returns the same
         * instance.
         */
        private FlightInfoActivity injectFlightInfoActivity(FlightInfoActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createInjector());
            FlightInfoActivity_MembersInjector.injectViewModelFactory(
                    instance, AppComponent.this.viewModelFactoryProvider.get());
            return instance;
        }

        /**
         * Injects FlightInfoFragment while it is attached to FlightInfoActivity.
         */
        public final class FlightInfoFragmentSubcomponentImpl implements AndroidInjector {
            public FlightInfoFragmentSubcomponentImpl(FlightInfoFragment instance) {

            }

            /**
             * Requires a FlightInfoFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectFlightInfoFragment((FlightInfoFragment) arg0);
            }

            /**
             * Sets the dispatcher, the view-model factory and the profile repository, in that
             * order.
             */
            private FlightInfoFragment injectFlightInfoFragment(FlightInfoFragment instance) {
                // FlightInfoActivity's dispatcher with its 12-entry map.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, FlightInfoActivitySubcomponentImpl.this.createInjector());
                // Shared cached factory.
                FlightInfoFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared cached profile repository.
                FlightInfoFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for FlightInfoFragment injectors.
         */
        public final class FlightInfoFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public FlightInfoFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                FlightInfoFragment instance = (FlightInfoFragment) arg0;
                checkNotNull(instance);
                return new FlightInfoFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * GliderChooserFragment injector used when that fragment is hosted by FlightInfoActivity.
         */
        public final class GliderChooserFragmentSubcomponentImpl implements AndroidInjector {
            public GliderChooserFragmentSubcomponentImpl(GliderChooserFragment instance) {

            }

            /**
             * Requires a GliderChooserFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectGliderChooserFragment((GliderChooserFragment) arg0);
            }

            /**
             * Same four members as the MainActivity version; only the dispatcher differs.
             */
            private GliderChooserFragment injectGliderChooserFragment(GliderChooserFragment instance) {
                // Dispatcher from FlightInfoActivity rather than MainActivity.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, FlightInfoActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for GliderChooserFragment injectors under FlightInfoActivity.
         */
        public final class GliderChooserFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public GliderChooserFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GliderChooserFragment instance = (GliderChooserFragment) arg0;
                checkNotNull(instance);
                return new GliderChooserFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * Injects TaskChooserFragment under FlightInfoActivity.
         */
        public final class TaskChooserFragmentSubcomponentImpl implements AndroidInjector {
            public TaskChooserFragmentSubcomponentImpl(TaskChooserFragment instance) {

            }

            /**
             * Requires a TaskChooserFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectTaskChooserFragment((TaskChooserFragment) arg0);
            }

            /**
             * Only the dispatcher and the view-model factory are set.
             */
            private TaskChooserFragment injectTaskChooserFragment(TaskChooserFragment instance) {
                // FlightInfoActivity's dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, FlightInfoActivitySubcomponentImpl.this.createInjector());
                // Uses TaskChooserFragment's own members injector.
                TaskChooserFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for TaskChooserFragment injectors.
         */
        public final class TaskChooserFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public TaskChooserFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                TaskChooserFragment instance = (TaskChooserFragment) arg0;
                checkNotNull(instance);
                return new TaskChooserFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates a FlightInfoActivity subcomponent per activity instance.
     */
    public final class FlightInfoActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        /**
         * The argument is not read.
         */
        public FlightInfoActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Throws on a wrong type or null, then passes null for the ignored second parameter.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            FlightInfoActivity instance = (FlightInfoActivity) arg0;
            checkNotNull(instance);
            return new FlightInfoActivitySubcomponentImpl(instance, null);
        }
    }

    /**
     * Injects SettingsActivity and owns its own set of thirteen settings fragment injector
     * providers. This mirrors the MainActivity subcomponent, but fragments hosted here resolve
     * through this subcomponent instead.
     */
    public final class SettingsActivitySubcomponentImpl
            implements AndroidInjector {
        /**
         * Each of the thirteen providers below is built with this subcomponent during field
         * initialization.
         */
        public Provider<Object> beepSettingsFragmentInjectorProvider =
                new SettingsActivityBeepSettingsFragmentInjectorProvider(this);
        public Provider<Object> cloudSettingsFragmentInjectorProvider =
                new SettingsActivityCloudSettingsFragmentInjectorProvider(this);
        public Provider<Object> settingsFragmentInjectorProvider =
                new SettingsActivitySettingsFragmentInjectorProvider(this);
        public Provider<Object> gliderChooserFragmentInjectorProvider =
                new SettingsActivityGliderChooserFragmentInjectorProvider(this);
        public Provider<Object> emptySettingsInjectorProvider =
                new SettingsActivityEmptySettingsInjectorProvider(this);
        public Provider<Object> graphicsSettingsFragmentInjectorProvider =
                new SettingsActivityGraphicsSettingsFragmentInjectorProvider(this);
        public Provider<Object> pilotSettingsFragmentInjectorProvider =
                new SettingsActivityPilotSettingsFragmentInjectorProvider(this);
        public Provider<Object> servoSettingsFragmentInjectorProvider =
                new SettingsActivityServoSettingsFragmentInjectorProvider(this);
        public Provider<Object> varioSCettingsFragmentInjectorProvider =
                new SettingsActivityVarioSCettingsFragmentInjectorProvider(this);
        public Provider<Object> voiceSettingsFragmentInjectorProvider =
                new SettingsActivityVoiceSettingsFragmentInjectorProvider(this);
        public Provider<Object> warningsSettingsFragmentInjectorProvider =
                new SettingsActivityWarningsSettingsFragmentInjectorProvider(this);
        public Provider<Object> gliderSettingsFragmentInjectorProvider =
                new SettingsActivityGliderSettingsFragmentInjectorProvider(this);
        public Provider<Object> unitsSettingsFragmentInjectorProvider =
                new SettingsActivityUnitsSettingsFragmentInjectorProvider(this);

        /**
         * Neither argument is stored.
         */
        public SettingsActivitySubcomponentImpl(SettingsActivity instance, MainActivityInjectorProvider unused) {

        }

        /**
         * Fresh dispatcher over nine activity entries plus thirteen fragment entries, matching the
         * capacity of 22. The fragment classes are the same as MainActivity's, but the providers
         * belong to this subcomponent.
         */
        public final DispatchingAndroidInjector<Object> createInjector() {
            return DispatchingAndroidInjector_Factory.<Object>newInstance(
                    MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(22)
                            .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                            .put(FlightActivity.class, (Provider) flightActivityInjectorProvider)
                            .put(RegistrationActivity.class, (Provider) registrationActivityInjectorProvider)
                            .put(TaskViewActivity.class, (Provider) taskViewActivityInjectorProvider)
                            .put(FlightInfoActivity.class, (Provider) flightInfoActivityInjectorProvider)
                            .put(SettingsActivity.class, (Provider) settingsActivityInjectorProvider)
                            .put(LogbookTaskActivity.class, (Provider) logbookTaskActivityInjectorProvider)
                            .put(LogbookTaskInfoActivity.class, (Provider) logbookTaskInfoActivityInjectorProvider)
                            .put(LogbookActivity.class, (Provider) logbookActivityInjectorProvider)
                            .put(BeepSettingsFragment.class, (Provider) beepSettingsFragmentInjectorProvider)
                            .put(CloudSettingsFragment.class, (Provider) cloudSettingsFragmentInjectorProvider)
                            .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
                            .put(GliderChooserFragment.class, (Provider) gliderChooserFragmentInjectorProvider)
                            .put(EmptySettings.class, (Provider) emptySettingsInjectorProvider)
                            .put(GraphicsSettingsFragment.class, (Provider) graphicsSettingsFragmentInjectorProvider)
                            .put(PilotSettingsFragment.class, (Provider) pilotSettingsFragmentInjectorProvider)
                            .put(ServoSettingsFragment.class, (Provider) servoSettingsFragmentInjectorProvider)
                            .put(VarioSCettingsFragment.class, (Provider) varioSCettingsFragmentInjectorProvider)
                            .put(VoiceSettingsFragment.class, (Provider) voiceSettingsFragmentInjectorProvider)
                            .put(WarningsSettingsFragment.class, (Provider) warningsSettingsFragmentInjectorProvider)
                            .put(GliderSettingsFragment.class, (Provider) gliderSettingsFragmentInjectorProvider)
                            .put(UnitsSettingsFragment.class, (Provider) unitsSettingsFragmentInjectorProvider)
                            .build(),
                    Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }

        /**
         * Requires a SettingsActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectSettingsActivity((SettingsActivity) arg0);
        }

        /**
         * Only the dispatcher is set on this activity.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createInjector());
            return instance;
        }

        /**
         * BeepSettingsFragment injector used when the fragment is hosted by SettingsActivity.
         */
        public final class BeepSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public BeepSettingsFragmentSubcomponentImpl(BeepSettingsFragment instance) {

            }

            /**
             * Requires a BeepSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectBeepSettingsFragment((BeepSettingsFragment) arg0);
            }

            /**
             * Sets the dispatcher, factory, profile repository and user repository, then returns
             * the same fragment.
             */
            private BeepSettingsFragment injectBeepSettingsFragment(BeepSettingsFragment instance) {
                // Dispatcher from SettingsActivity's subcomponent.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared cached factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared cached profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared cached user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for BeepSettingsFragment injectors under SettingsActivity.
         */
        public final class BeepSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            /**
             * The argument is not read.
             */
            public BeepSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                BeepSettingsFragment instance = (BeepSettingsFragment) arg0;
                checkNotNull(instance);
                return new BeepSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * CloudSettingsFragment injector under SettingsActivity.
         */
        public final class CloudSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public CloudSettingsFragmentSubcomponentImpl(CloudSettingsFragment instance) {

            }

            /**
             * Requires a CloudSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectCloudSettingsFragment((CloudSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private CloudSettingsFragment injectCloudSettingsFragment(CloudSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for CloudSettingsFragment injectors under SettingsActivity.
         */
        public final class CloudSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public CloudSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                CloudSettingsFragment instance = (CloudSettingsFragment) arg0;
                checkNotNull(instance);
                return new CloudSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * SettingsFragment injector under SettingsActivity.
         */
        public final class SettingsFragmentSubcomponentImpl implements AndroidInjector {
            public SettingsFragmentSubcomponentImpl(SettingsFragment instance) {

            }

            /**
             * Requires a SettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectSettingsFragment((SettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for SettingsFragment injectors under SettingsActivity.
         */
        public final class SettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public SettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                SettingsFragment instance = (SettingsFragment) arg0;
                checkNotNull(instance);
                return new SettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * GliderChooserFragment injector when the fragment is hosted by SettingsActivity; it is
         * the third injector defined for this class.
         */
        public final class GliderChooserFragmentSubcomponentImpl implements AndroidInjector {
            public GliderChooserFragmentSubcomponentImpl(GliderChooserFragment instance) {

            }

            /**
             * Requires a GliderChooserFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectGliderChooserFragment((GliderChooserFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private GliderChooserFragment injectGliderChooserFragment(GliderChooserFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for GliderChooserFragment injectors under SettingsActivity.
         */
        public final class GliderChooserFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public GliderChooserFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GliderChooserFragment instance = (GliderChooserFragment) arg0;
                checkNotNull(instance);
                return new GliderChooserFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * EmptySettings injector under SettingsActivity.
         */
        public final class EmptySettingsSubcomponentImpl implements AndroidInjector {
            public EmptySettingsSubcomponentImpl(EmptySettings instance) {

            }

            /**
             * Requires an EmptySettings argument.
             */
            @Override
            public void inject(Object arg0) {
                injectEmptySettings((EmptySettings) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private EmptySettings injectEmptySettings(EmptySettings instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for EmptySettings injectors under SettingsActivity.
         */
        public final class EmptySettingsSubcomponentFactory implements AndroidInjector.Factory {
            public EmptySettingsSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                EmptySettings instance = (EmptySettings) arg0;
                checkNotNull(instance);
                return new EmptySettingsSubcomponentImpl(instance);
            }
        }

        /**
         * GraphicsSettingsFragment injector under SettingsActivity.
         */
        public final class GraphicsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public GraphicsSettingsFragmentSubcomponentImpl(GraphicsSettingsFragment instance) {

            }

            /**
             * Requires a GraphicsSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectGraphicsSettingsFragment((GraphicsSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private GraphicsSettingsFragment injectGraphicsSettingsFragment(
                    GraphicsSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for GraphicsSettingsFragment injectors under SettingsActivity.
         */
        public final class GraphicsSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public GraphicsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GraphicsSettingsFragment instance = (GraphicsSettingsFragment) arg0;
                checkNotNull(instance);
                return new GraphicsSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * PilotSettingsFragment injector under SettingsActivity.
         */
        public final class PilotSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public PilotSettingsFragmentSubcomponentImpl(PilotSettingsFragment instance) {

            }

            /**
             * Requires a PilotSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectPilotSettingsFragment((PilotSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private PilotSettingsFragment injectPilotSettingsFragment(PilotSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for PilotSettingsFragment injectors under SettingsActivity.
         */
        public final class PilotSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public PilotSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                PilotSettingsFragment instance = (PilotSettingsFragment) arg0;
                checkNotNull(instance);
                return new PilotSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * ServoSettingsFragment injector under SettingsActivity.
         */
        public final class ServoSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public ServoSettingsFragmentSubcomponentImpl(ServoSettingsFragment instance) {

            }

            /**
             * Requires a ServoSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectServoSettingsFragment((ServoSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private ServoSettingsFragment injectServoSettingsFragment(
                    ServoSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for ServoSettingsFragment injectors under SettingsActivity.
         */
        public final class ServoSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public ServoSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                ServoSettingsFragment instance = (ServoSettingsFragment) arg0;
                checkNotNull(instance);
                return new ServoSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * VarioSCettingsFragment injector under SettingsActivity.
         */
        public final class VarioSCettingsFragmentSubcomponentImpl implements AndroidInjector {
            public VarioSCettingsFragmentSubcomponentImpl(VarioSCettingsFragment instance) {

            }

            /**
             * Requires a VarioSCettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectVarioSCettingsFragment((VarioSCettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private VarioSCettingsFragment injectVarioSCettingsFragment(
                    VarioSCettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for VarioSCettingsFragment injectors under SettingsActivity.
         */
        public final class VarioSCettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public VarioSCettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                VarioSCettingsFragment instance = (VarioSCettingsFragment) arg0;
                checkNotNull(instance);
                return new VarioSCettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * VoiceSettingsFragment injector under SettingsActivity.
         */
        public final class VoiceSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public VoiceSettingsFragmentSubcomponentImpl(VoiceSettingsFragment instance) {

            }

            /**
             * Requires a VoiceSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectVoiceSettingsFragment((VoiceSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private VoiceSettingsFragment injectVoiceSettingsFragment(VoiceSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for VoiceSettingsFragment injectors under SettingsActivity.
         */
        public final class VoiceSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public VoiceSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                VoiceSettingsFragment instance = (VoiceSettingsFragment) arg0;
                checkNotNull(instance);
                return new VoiceSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * WarningsSettingsFragment injector under SettingsActivity.
         */
        public final class WarningsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public WarningsSettingsFragmentSubcomponentImpl(WarningsSettingsFragment instance) {

            }

            /**
             * Requires a WarningsSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectWarningsSettingsFragment((WarningsSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private WarningsSettingsFragment injectWarningsSettingsFragment(
                    WarningsSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for WarningsSettingsFragment injectors under SettingsActivity.
         */
        public final class WarningsSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public WarningsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                WarningsSettingsFragment instance = (WarningsSettingsFragment) arg0;
                checkNotNull(instance);
                return new WarningsSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * GliderSettingsFragment injector under SettingsActivity.
         */
        public final class GliderSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public GliderSettingsFragmentSubcomponentImpl(GliderSettingsFragment instance) {

            }

            /**
             * Requires a GliderSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectGliderSettingsFragment((GliderSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private GliderSettingsFragment injectGliderSettingsFragment(
                    GliderSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for GliderSettingsFragment injectors under SettingsActivity.
         */
        public final class GliderSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public GliderSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                GliderSettingsFragment instance = (GliderSettingsFragment) arg0;
                checkNotNull(instance);
                return new GliderSettingsFragmentSubcomponentImpl(instance);
            }
        }

        /**
         * UnitsSettingsFragment injector under SettingsActivity, the last of its thirteen fragment
         * injectors.
         */
        public final class UnitsSettingsFragmentSubcomponentImpl implements AndroidInjector {
            public UnitsSettingsFragmentSubcomponentImpl(UnitsSettingsFragment instance) {

            }

            /**
             * Requires a UnitsSettingsFragment argument.
             */
            @Override
            public void inject(Object arg0) {
                injectUnitsSettingsFragment((UnitsSettingsFragment) arg0);
            }

            /**
             * Same four members as the other settings fragments.
             */
            private UnitsSettingsFragment injectUnitsSettingsFragment(UnitsSettingsFragment instance) {
                // SettingsActivity dispatcher.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, SettingsActivitySubcomponentImpl.this.createInjector());
                // Shared factory.
                SettingsFragment_MembersInjector.injectViewModelFactory(
                        instance, AppComponent.this.viewModelFactoryProvider.get());
                // Shared profile repository.
                SettingsFragment_MembersInjector.injectProfileRepository(
                        instance, AppComponent.this.profileRepositoryProvider.get());
                // Shared user repository.
                SettingsFragment_MembersInjector.injectUserRepository(
                        instance, AppComponent.this.userRepositoryProvider.get());
                return instance;
            }
        }

        /**
         * Factory for UnitsSettingsFragment injectors under SettingsActivity.
         */
        public final class UnitsSettingsFragmentSubcomponentFactory
                implements AndroidInjector.Factory {
            public UnitsSettingsFragmentSubcomponentFactory(MainActivityInjectorProvider unused) {

            }

            /**
             * Cast, null check, then a new injector.
             */
            @Override
            public AndroidInjector create(Object arg0) {
                UnitsSettingsFragment instance = (UnitsSettingsFragment) arg0;
                checkNotNull(instance);
                return new UnitsSettingsFragmentSubcomponentImpl(instance);
            }
        }
    }

    /**
     * Creates a SettingsActivity subcomponent per activity instance, each with its own thirteen
     * fragment providers.
     */
    public final class SettingsActivitySubcomponentFactory implements AndroidInjector.Factory {
        public SettingsActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Throws on a wrong type or null; otherwise it returns a new subcomponent.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            SettingsActivity instance = (SettingsActivity) arg0;
            checkNotNull(instance);
            // Null fills the subcomponent's ignored second parameter.
            return new SettingsActivitySubcomponentImpl(instance, null);
        }
    }

    /**
     * Injects LogbookTaskActivity using the root nine-entry dispatcher, since it defines no
     * fragment entries.
     */
    public final class LogbookTaskActivitySubcomponentImpl implements AndroidInjector {
        public LogbookTaskActivitySubcomponentImpl(LogbookTaskActivity instance) {

        }

        /**
         * Requires a LogbookTaskActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectLogbookTaskActivity((LogbookTaskActivity) arg0);
        }

        /**
         * Sets the root dispatcher and then the cached profile repository.
         */
        private LogbookTaskActivity injectLogbookTaskActivity(LogbookTaskActivity instance) {
            // Builds a new root dispatcher on each injection.
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createActivityInjector());
            LogbookTaskActivity_MembersInjector.injectProfileRepository(
                    instance, AppComponent.this.profileRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for LogbookTaskActivity injectors.
     */
    public final class LogbookTaskActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        public LogbookTaskActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Cast, null check, then a new injector.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            LogbookTaskActivity instance = (LogbookTaskActivity) arg0;
            checkNotNull(instance);
            return new LogbookTaskActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Injects LogbookTaskInfoActivity with the root dispatcher and the shared profile repository.
     */
    public final class LogbookTaskInfoActivitySubcomponentImpl implements AndroidInjector {
        public LogbookTaskInfoActivitySubcomponentImpl(LogbookTaskInfoActivity instance) {

        }

        /**
         * Requires a LogbookTaskInfoActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectLogbookTaskInfoActivity((LogbookTaskInfoActivity) arg0);
        }

        /**
         * Same two steps as the logbook task activity: dispatcher first, then the repository.
         */
        private LogbookTaskInfoActivity injectLogbookTaskInfoActivity(LogbookTaskInfoActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createActivityInjector());
            LogbookTaskInfoActivity_MembersInjector.injectProfileRepository(
                    instance, AppComponent.this.profileRepositoryProvider.get());
            return instance;
        }
    }

    /**
     * Factory for LogbookTaskInfoActivity injectors.
     */
    public final class LogbookTaskInfoActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        public LogbookTaskInfoActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Cast, null check, then a new injector.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            LogbookTaskInfoActivity instance = (LogbookTaskInfoActivity) arg0;
            checkNotNull(instance);
            return new LogbookTaskInfoActivitySubcomponentImpl(instance);
        }
    }

    /**
     * Injects LogbookActivity; the root dispatcher is the only member it receives here.
     */
    public final class LogbookActivitySubcomponentImpl implements AndroidInjector {
        public LogbookActivitySubcomponentImpl(LogbookActivity instance) {

        }

        /**
         * Requires a LogbookActivity argument.
         */
        @Override
        public void inject(Object arg0) {
            injectLogbookActivity((LogbookActivity) arg0);
        }

        /**
         * Sets only the nine-entry root dispatcher and returns the same instance.
         */
        private LogbookActivity injectLogbookActivity(LogbookActivity instance) {
            DaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
                    instance, createActivityInjector());
            return instance;
        }
    }

    /**
     * Factory for LogbookActivity injectors.
     */
    public final class LogbookActivitySubcomponentFactory
            implements AndroidInjector.Factory {
        /**
         * The argument is not read.
         */
        public LogbookActivitySubcomponentFactory(MainActivityInjectorProvider unused) {

        }

        /**
         * Cast, null check, then a new injector.
         */
        @Override
        public AndroidInjector create(Object arg0) {
            LogbookActivity instance = (LogbookActivity) arg0;
            checkNotNull(instance);
            return new LogbookActivitySubcomponentImpl(instance);
        }
    }
}
