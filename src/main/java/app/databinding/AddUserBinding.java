/*
 * Data binding for a layout with one name edit plus a cancel and a save button, the buttons going
 * to ButtonBarBinding. The dirtyFlags field records what needs refreshing: the constructor and
 * invalidateAll() set bit value 2, and executeBindings() takes and clears the flags under the
 * lock, then sets the edit's text and installs nameListener as its text watcher. setVariable() and
 * onFieldChange() both return false, so within this class only the constructor and invalidateAll()
 * mark it dirty.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import org.obvavia.albatross.R;

public class AddUserBinding extends ButtonBarBinding
{
    
    /**
     * Maps the two button ids to their slots in the array built by mapBindings(); slots 0 and 1,
     * the root and the edit, are found through their binding tags instead.
     */
    public static final SparseIntArray VIEW_IDS;
    
    public final LinearLayout rootLayout;
    
    public final AppCompatEditText nameEdit;
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers bit values 1 and 2; after the constructor the flags are 2, so 3 & 2 = 2
        // and the text is written.
        long flag = 3L & dirtyFlags;
        String stringBinding = null;
        if(flag != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, stringBinding);
        }
        // The watcher is installed only on a full invalidation (bit 2), not on every pass.
        if((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if(this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }
    
    public InverseBindingListener nameListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            TextViewBindingAdapter.getTextString(AddUserBinding.this.nameEdit);
            AddUserBinding.this.getClass();
        }
    };
    
    public AddUserBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }
    
    // The views are mapped once and handed on, as the superclass already needs the buttons.
    private AddUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        super(dataBindingComponent, view, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (AppCompatEditText)bindings[1];
        this.nameEdit.setTag(null);
        // Lets the data binding library find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int id, Object value, int fieldId)
    {
        return false;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    public long dirtyFlags = -1L;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.adduser_cancel_button, 2);
        VIEW_IDS.put(R.id.adduser_save_button, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
