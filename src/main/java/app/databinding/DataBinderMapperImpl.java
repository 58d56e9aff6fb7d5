/*
 * Resolves a layout's binding class from the tag on its root view and the layout id, then builds
 * the binding by reflection. Two static maps keyed by the same tag are filled together in the
 * static block and only read afterwards: BINDINGS holds the fully qualified class name, LAYOUT_IDS
 * the layout that tag belongs to. getDataBinder needs both maps to agree with the caller's layout
 * id. getLayoutId answers from LAYOUT_IDS alone, and the multi-root lookup and the BR id lookup
 * return null for any input.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import org.obvavia.albatross.R;

/**
 * The app's mapper, as the data-binding compiler would generate it: from a layout id and the root
 * tag ("layout/<name>_0") to the binding class of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final Map<String, String> BINDINGS = new HashMap<>();
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Writes both maps under the same tag so they hold the same set of keys; a repeated tag would
     * overwrite both entries, and the short class name always gets the app.databinding prefix.
     */
    private static void add(int layoutId, String tag, String bindingClass) {
        BINDINGS.put(tag, "app.databinding." + bindingClass);
        LAYOUT_IDS.put(tag, layoutId);
    }

    static {
        add(R.layout.cloud_settings_fragment, "layout/cloud_settings_fragment_0", "AccountSettingsBinding");
        add(R.layout.beeps_settings, "layout/beeps_settings_0", "BeepsSettingsBinding");
        add(R.layout.vario_settings, "layout/vario_settings_0", "VarioSettingsBinding");
        add(R.layout.voice_settings, "layout/voice_settings_0", "VoiceSettingsBinding");
        add(R.layout.warnings_settings, "layout/warnings_settings_0", "WarningsBinding");
        add(R.layout.servo_settings, "layout/servo_settings_0", "ServoSettingsBinding");
        add(R.layout.unit_settings, "layout/unit_settings_0", "UnitsBinding2");
        add(R.layout.glider_settings, "layout/glider_settings_0", "GliderSettingsBindingImpl");
        add(R.layout.graphics_settings, "layout/graphics_settings_0", "GraphicsSettingsBindingImpl");
        add(R.layout.user_settings, "layout/user_settings_0", "UserEditBinding");
        add(R.layout.add_user_dialog, "layout/add_user_dialog_0", "AddUserBinding2");
        add(R.layout.register_dialog_fragment, "layout/register_dialog_fragment_0", "RegistrationBinding");
        add(R.layout.fragment_flight_info, "layout/fragment_flight_info_0", "FlightInfoBindingImpl");
        add(R.layout.logbook_item_details, "layout/logbook_item_details_0", "FlightSummaryBinding");
        add(R.layout.penalty_zone_dialog_fragment, "layout/penalty_zone_dialog_fragment_0", "PenaltyZoneDialogBinding");
        add(R.layout.add_flight_task_dialog, "layout/add_flight_task_dialog_0", "FlightTaskDialogBinding");
        add(R.layout.activity_flight, "layout/activity_flight_0", "MissionBinding");
        // content_flight is registered under two tags, this portrait one and the layout-land one
        // next, so both tags map to the same layout id but to different binding classes.
        add(R.layout.content_flight, "layout/content_flight_0", "FlyScreenBinding");
        add(R.layout.content_flight, "layout-land/content_flight_0", "FlyRightBinding");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root without a tag throws; a tag that is not one of the known strings falls through to
        // the null return below.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String bindingClass = BINDINGS.get(tag);
        Integer id = LAYOUT_IDS.get(tag);
        // Example: tag "layout-land/content_flight_0" with R.layout.content_flight gives
        // app.databinding.FlyRightBinding, while the same tag with any other layout id gives null.
        if (bindingClass == null || id == null || id != layoutId) {
            return null;
        }
        // By name, so that the mapper does not depend on every binding class being built.
        try {
            // getConstructor finds only a public constructor taking (DataBindingComponent, View);
            // a missing class or constructor, or a constructor that throws, ends in the
            // IllegalStateException below.
            return (ViewDataBinding) Class.forName(bindingClass)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No binding " + bindingClass + " for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so this returns null for every input.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // 0 is returned for a null or unknown tag.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
