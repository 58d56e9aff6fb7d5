/*
 * Abstract binding for the add_flight_task_dialog layout, holding two bound variables, an Origin
 * and a MapEntity.FlightTask, each with a getter here and a setter left to a subclass. inflate()
 * creates the binding through the data binding library using its default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import org.obvavia.albatross.flight.MapEntity;
import org.obvavia.albatross.screens.task.dialog.add_task.Origin;

public abstract class TaskDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public Origin mOrigin;

    public MapEntity.FlightTask mMapEntity;

    public TaskDialogBinding(Object bindingComponent,
                             View root,
                             int localFieldCount,
                             AppCompatButton add,
                             ConstraintLayout bottom,
                             FrameLayout content,
                             ScrollView scrollView,
                             AppCompatButton cancel)
    {
        // Only the component, root and field count are passed on; the add and cancel buttons,
        // bottom bar, content frame and scroll view are not kept.
        super(bindingComponent, root, localFieldCount);
    }

    public Origin getOrigin() {
        return mOrigin;
    }

    public MapEntity.FlightTask getMapEntity() {
        return mMapEntity;
    }

    public abstract void setOrigin(Origin origin);

    public abstract void setMapEntity(MapEntity.FlightTask mapEntity);

    public static TaskDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true the inflated
        // view is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_flight_task_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
