/*
 * Binds a FrameLayout root that includes the content_flight layout as a child FlyBaseBinding, and
 * pushes the FlightViewModel into that child. Bit 1 marks a change reported by the child, bit 2 a
 * new model from setModel(), bit 4 a full invalidation. executeBindings() passes the model on when
 * bit 2 or 4 is set and then always runs the child's pending bindings; hasPendingBindings() and
 * invalidateAll() also reach into the child.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.flight.FlightViewModel;

import org.obvavia.albatross.R;

public class MissionBinding extends ModelBinding
{
    public static final ViewDataBinding.IncludedLayouts includes;
    
    public final FrameLayout rootLayout;
    
    public long dirtyFlags = -1L;
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FlightViewModel model = this.model;
        // Mask 6 is bits 2 and 4: after setModel() the flags are 2, so 2 & 6 = 2 and the child
        // gets the model; a child-only change (bit 1) skips this step.
        if((dirtyFlags & 6L) != 0L) {
            this.lifecycleOwner.setViewModel(model);
        }
        executeBindingsOn(lifecycleOwner);
    }
    
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner x)
    {
        super.setLifecycleOwner(x);
        // Forwards the owner so the included child observes with the same lifecycle owner.
        this.lifecycleOwner.setLifecycleOwner(x);
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(this.dirtyFlags != 0L)
                return true;
        }
        if(this.lifecycleOwner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public MissionBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, includes, null));
    }
    
    // The views are mapped once and handed on, as the superclass already needs the included binding.
    private MissionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        super(dataBindingComponent, view, 1, (FlyBaseBinding) bindings[1]);
        ViewDataBinding childLifeOwner = this.lifecycleOwner;
        if(childLifeOwner != null) {
            // Makes the child route its rebind requests through this binding.
            setContainedBinding(childLifeOwner);
        }
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Comes after the child is linked, since invalidateAll() also invalidates the child.
        invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean isLiveData = false;
        switch(localFieldId) {
        // Local field 0 with field id 0 sets bit 1; any other local field or field id returns
        // false.
        case 0 :
        {
            FlyBaseBinding liveDataObject = (FlyBaseBinding) object;
            switch(fieldId) {
            case 0 :
            {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                isLiveData = true;
            }
            break;
            }
        }
        break;
        }
        return isLiveData;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.lifecycleOwner.invalidateAll();
        requestRebind();
    }
    
    @Override
    public void setModel(FlightViewModel model)
    {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    static {
        // Layout slot 0, the root, includes content_flight, whose binding lands at index 1 of the
        // mapped array, the slot the constructor casts to FlyBaseBinding.
        includes = new ViewDataBinding.IncludedLayouts(2);
        String[] itemString0 = new String[]{"content_flight"};
        int[] itemResource0 = {1};
        int[] itemLayout0 = {R.layout.content_flight};
        includes.layouts[0] = itemString0;
        includes.indexes[0] = itemResource0;
        includes.layoutIds[0] = itemLayout0;
    }
}
