/*
 * Abstract binding for the register_dialog_fragment layout, holding the RegistrationData2 task and
 * the save button, which RegistrationBinding enables or disables from the task's validity.
 * inflate() creates it through the data binding library.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import app.license.RegistrationData2;

public abstract class TaskBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatButton saveButton;

    public RegistrationData2 task;

    public TaskBaseBinding(Object bindingComponent,
                           View root,
                           int localFieldCount,
                           AppCompatButton cancelButton,
                           AppCompatButton saveButton)
    {
        super(bindingComponent, root, localFieldCount);
        // Only the save button is kept; the cancel button argument is dropped.
        this.saveButton = saveButton;
    }

    /**
     * The subclass stores the task and schedules a rebind.
     */
    public abstract void setTask(RegistrationData2 task);

    public static TaskBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.register_dialog_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
