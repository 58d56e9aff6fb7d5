/*
 * Abstract binding for the servo_settings layout that holds three bound variables, a Servo, its
 * Units and an Integer index, each readable through a getter and set through a setter a subclass
 * supplies. inflate() creates the binding through the data binding library with its default
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import org.obvavia.albatross.data.Servo;
import org.obvavia.albatross.data.units.Units;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

public abstract class ServoBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public Servo mServo;

    public Units mUnits;

    public Integer mIndex;

    public ServoBinding(Object bindingComponent,
                        View root, int localFieldCount,
                        Guideline guideVertical,
                        ScrollView scrollView, ToolbarView toolbar)
    {
        // Only the component, root and field count are passed on; the guideline, scroll view and
        // toolbar are not kept.
        super(bindingComponent, root, localFieldCount);
    }

    public Servo getServo() {
        return mServo;
    }

    public Units getUnits() {
        return mUnits;
    }

    public Integer getIndex() {
        return mIndex;
    }

    public abstract void setServo(Servo servo);

    public abstract void setUnits(Units units);

    public abstract void setIndex(Integer index);

    public static ServoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding made for servo_settings must be a ServoBinding, or the return fails with a
        // cast error.
        return ViewDataBinding.inflateInternal(inflater, R.layout.servo_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
