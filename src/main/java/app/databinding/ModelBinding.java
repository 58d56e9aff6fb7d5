/*
 * Abstract base for bindings that hold a FlightViewModel and an included FlyBaseBinding, kept in
 * the lifecycleOwner field; subclasses decide how setModel() stores the model and triggers a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.flight.FlightViewModel;

public abstract class ModelBinding extends ViewDataBinding {

    public FlightViewModel model;

    public final FlyBaseBinding lifecycleOwner;

    public ModelBinding(Object bindingComponent,
                        View root,
                        int localFieldCount,
                        FlyBaseBinding lifecycleOwner)
    {
        super(bindingComponent, root, localFieldCount);
        this.lifecycleOwner = lifecycleOwner;
    }

    public abstract void setModel(FlightViewModel model);
}
