/*
 * Gives each injector map entry a Provider<Object> that, on every get, creates a new factory as an
 * inner-class instance of the component it was given, through the qualified owner.new form. Each
 * provider holds one owner, set once in its constructor: AppComponent for the activity entries, or
 * one activity's subcomponent implementation for the fragment entries. A fragment factory is
 * therefore bound to the particular activity subcomponent that built its provider. Nothing is
 * cached, so two calls to get return two distinct factory objects, and every get passes null as
 * the factory's only constructor argument.
 */
package app.di;

import javax.inject.Provider;

/**
 * The providers AppComponent keeps for its map entries: each hands out the matching
 * AndroidInjector.Factory of the component (top-level activities) or of the activity's
 * subcomponent (fragments). Dagger generated them as small anonymous providers.
 */
public final class MainActivityInjectorProvider implements Provider<Object> {
    /**
     * Assigned once and never replaced; owner.new in get throws NullPointerException if it is
     * null, since qualified inner-class creation needs a real enclosing instance.
     */
    private final AppComponent owner;
    /**
     * The only public provider here; every other class in this file is package-private, so only
     * code in app.di can construct those.
     */
    public MainActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    /**
     * Each call makes a new MainActivitySubcomponentFactory bound to owner; the Object return type
     * lets all these providers share the Provider<Object> map value type, so whoever reads the
     * result has to cast it.
     */
    @Override public Object get() { return owner.new MainActivitySubcomponentFactory(null); }
}
/**
 * Owned by AppComponent, like every provider down to LogbookActivityInjectorProvider; get returns
 * a new FlightActivitySubcomponentFactory each time.
 */
final class FlightActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    FlightActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new FlightActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned; builds a new RegistrationActivitySubcomponentFactory per call and keeps
 * nothing between calls.
 */
final class RegistrationActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    RegistrationActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new RegistrationActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned; yields a fresh TaskViewActivitySubcomponentFactory per get.
 */
final class TaskViewActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    TaskViewActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new TaskViewActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned, for FlightInfoActivitySubcomponentFactory; the
 * FlightInfoActivitySubcomponentImpl owner type returns below for three fragment providers.
 */
final class FlightInfoActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    FlightInfoActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new FlightInfoActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned, returning a new SettingsActivitySubcomponentFactory, which is a different
 * factory from the SettingsFragmentSubcomponentFactory built inside the activity subcomponents.
 */
final class SettingsActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    SettingsActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new SettingsActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned; LogbookTask and LogbookTaskInfo are two separate factory types with a
 * provider each.
 */
final class LogbookTaskActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    LogbookTaskActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new LogbookTaskActivitySubcomponentFactory(null); }
}
/**
 * AppComponent-owned; builds LogbookTaskInfoActivitySubcomponentFactory, not the LogbookTask one
 * above.
 */
final class LogbookTaskInfoActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    LogbookTaskInfoActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new LogbookTaskInfoActivitySubcomponentFactory(null); }
}
/**
 * Last of the nine AppComponent-owned providers; every provider after it is owned by an activity
 * subcomponent instead.
 */
final class LogbookActivityInjectorProvider implements Provider<Object> {
    private final AppComponent owner;
    LogbookActivityInjectorProvider(AppComponent owner) { this.owner = owner; }
    @Override public Object get() { return owner.new LogbookActivitySubcomponentFactory(null); }
}
/**
 * First of thirteen providers owned by AppComponent.MainActivitySubcomponentImpl; the factory
 * built here is bound to that main activity subcomponent instance, so it is a separate object from
 * the one made through SettingsActivitySubcomponentImpl further down.
 */
final class MainActivityBeepSettingsFragmentInjectorProvider implements Provider<Object> {
    /**
     * Must be the main activity subcomponent whose fragments are being served, because each
     * factory created takes it as its enclosing instance.
     */
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityBeepSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new BeepSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Cloud settings factory bound to the main activity subcomponent;
 * SettingsActivityCloudSettingsFragmentInjectorProvider makes the same-named factory through the
 * settings activity subcomponent.
 */
final class MainActivityCloudSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityCloudSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new CloudSettingsFragmentSubcomponentFactory(null); }
}
/**
 * SettingsFragmentSubcomponentFactory under the main activity owner; its counterpart is
 * SettingsActivitySettingsFragmentInjectorProvider.
 */
final class MainActivitySettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivitySettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new SettingsFragmentSubcomponentFactory(null); }
}
/**
 * GliderChooserFragmentSubcomponentFactory is created through three owner types here: this main
 * activity one, FlightInfoActivitySubcomponentImpl and SettingsActivitySubcomponentImpl, each
 * provider binding it to its own owner.
 */
final class MainActivityGliderChooserFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityGliderChooserFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GliderChooserFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; the name carries no Fragment suffix, and the factory created through
 * owner.new has to match the inner class name exactly.
 */
final class MainActivityEmptySettingsInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityEmptySettingsInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new EmptySettingsSubcomponentFactory(null); }
}
/**
 * Main activity owner; builds a new GraphicsSettingsFragmentSubcomponentFactory per call.
 */
final class MainActivityGraphicsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityGraphicsSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GraphicsSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; builds a new PilotSettingsFragmentSubcomponentFactory per call.
 */
final class MainActivityPilotSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityPilotSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new PilotSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; builds a new ServoSettingsFragmentSubcomponentFactory per call.
 */
final class MainActivityServoSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityServoSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new ServoSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; creates VarioSCettingsFragmentSubcomponentFactory, which is also created
 * through the settings activity owner below.
 */
final class MainActivityVarioSCettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityVarioSCettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new VarioSCettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; builds a new VoiceSettingsFragmentSubcomponentFactory per call.
 */
final class MainActivityVoiceSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityVoiceSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new VoiceSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; builds a new WarningsSettingsFragmentSubcomponentFactory per call.
 */
final class MainActivityWarningsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityWarningsSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new WarningsSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Main activity owner; GliderSettingsFragmentSubcomponentFactory is a separate factory from the
 * glider chooser one above.
 */
final class MainActivityGliderSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityGliderSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GliderSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Last of the main activity group; the settings activity group below repeats the same thirteen
 * factories in the same order.
 */
final class MainActivityUnitsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.MainActivitySubcomponentImpl owner;
    MainActivityUnitsSettingsFragmentInjectorProvider(AppComponent.MainActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new UnitsSettingsFragmentSubcomponentFactory(null); }
}
/**
 * The only provider here owned by FlightActivitySubcomponentImpl, so the nav box dialog factory is
 * always bound to a flight activity subcomponent.
 */
final class NavBoxChangeDialogFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.FlightActivitySubcomponentImpl owner;
    NavBoxChangeDialogFragmentInjectorProvider(AppComponent.FlightActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new NavBoxChangeDialogFragmentSubcomponentFactory(null); }
}
/**
 * The only provider here owned by TaskViewActivitySubcomponentImpl.
 */
final class FlightTaskFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.TaskViewActivitySubcomponentImpl owner;
    FlightTaskFragmentInjectorProvider(AppComponent.TaskViewActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new FlightTaskFragmentSubcomponentFactory(null); }
}
/**
 * First of three providers owned by FlightInfoActivitySubcomponentImpl; each builds its factory
 * inside the same flight-info subcomponent instance it was given.
 */
final class FlightInfoFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.FlightInfoActivitySubcomponentImpl owner;
    FlightInfoFragmentInjectorProvider(AppComponent.FlightInfoActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new FlightInfoFragmentSubcomponentFactory(null); }
}
/**
 * Flight-info copy of the glider chooser provider; the class name carries the FlightInfo prefix to
 * stay apart from the main and settings ones.
 */
final class FlightInfoGliderChooserFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.FlightInfoActivitySubcomponentImpl owner;
    FlightInfoGliderChooserFragmentInjectorProvider(AppComponent.FlightInfoActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GliderChooserFragmentSubcomponentFactory(null); }
}
/**
 * Task chooser factory, created only through the flight-info owner in this file.
 */
final class FlightInfoTaskChooserFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.FlightInfoActivitySubcomponentImpl owner;
    FlightInfoTaskChooserFragmentInjectorProvider(AppComponent.FlightInfoActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new TaskChooserFragmentSubcomponentFactory(null); }
}
/**
 * Start of thirteen providers owned by SettingsActivitySubcomponentImpl, one for each main
 * activity provider above and in the same order; only the owner type differs.
 */
final class SettingsActivityBeepSettingsFragmentInjectorProvider implements Provider<Object> {
    /**
     * Must be the settings activity subcomponent instance the created fragment factories should
     * belong to.
     */
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityBeepSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new BeepSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityCloudSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityCloudSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new CloudSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivitySettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivitySettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new SettingsFragmentSubcomponentFactory(null); }
}
/**
 * Settings activity copy of the glider chooser provider, the third owner type for that factory.
 */
final class SettingsActivityGliderChooserFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityGliderChooserFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GliderChooserFragmentSubcomponentFactory(null); }
}
final class SettingsActivityEmptySettingsInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityEmptySettingsInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new EmptySettingsSubcomponentFactory(null); }
}
final class SettingsActivityGraphicsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityGraphicsSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GraphicsSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityPilotSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityPilotSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new PilotSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityServoSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityServoSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new ServoSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Settings activity owner; creates its own VarioSCettingsFragmentSubcomponentFactory, bound to
 * this owner rather than to the main activity one.
 */
final class SettingsActivityVarioSCettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityVarioSCettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new VarioSCettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityVoiceSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityVoiceSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new VoiceSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityWarningsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityWarningsSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new WarningsSettingsFragmentSubcomponentFactory(null); }
}
final class SettingsActivityGliderSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityGliderSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new GliderSettingsFragmentSubcomponentFactory(null); }
}
/**
 * Last provider; like every other get in this file, it passes null as the factory's constructor
 * argument.
 */
final class SettingsActivityUnitsSettingsFragmentInjectorProvider implements Provider<Object> {
    private final AppComponent.SettingsActivitySubcomponentImpl owner;
    SettingsActivityUnitsSettingsFragmentInjectorProvider(AppComponent.SettingsActivitySubcomponentImpl owner) { this.owner = owner; }
    @Override public Object get() { return owner.new UnitsSettingsFragmentSubcomponentFactory(null); }
}
