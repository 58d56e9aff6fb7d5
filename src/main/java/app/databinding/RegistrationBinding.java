/*
 * Two-way binding between a RegistrationData2 task and a form of name and password edits with
 * cancel and save buttons. The name edit shows task.serial and writes back through setSerial(),
 * the password edit shows task.key and writes back through setKey(), and the save button is
 * enabled only when task.isValid() is true. setTask() registers the task as observed field 0, so
 * its change events set dirty bits in onFieldChange(), and executeBindings() refreshes just the
 * views those bits cover.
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

import app.license.RegistrationData2;

import org.obvavia.albatross.R;

public class RegistrationBinding extends TaskBaseBinding
{
    public static final SparseIntArray VIEW_IDS;
    
    public final LinearLayout rootLayout;
    
    public final AppCompatEditText nameEdit;
    
    public final AppCompatEditText passwordEdit;
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegistrationData2 task = this.task;
        String nameValue = null;
        String stringBinding = null;
        boolean validBindings = false;
        // Bits: 1 a new task or event 0, 2 event 15, 4 event 3, 8 full invalidation; mask 15 is
        // any of them.
        if((15L & dirtyFlags) != 0L) {
            // Mask 9 (bits 1 and 8) recomputes validity; with a null task it stays false and the
            // save button is disabled.
            if((9L & dirtyFlags) != 0L) {
                if(task != null) {
                    validBindings = task.isValid();
                }
                if((9L & dirtyFlags) != 0L) {
                    if(validBindings) {
                        // Bits 32 and 16 only record which branch was taken; nothing below reads
                        // them.
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }
            // Mask 11 is bits 1, 2 and 8. Example: event 15 leaves the flags at 2, so 2 & 11 = 2
            // refreshes the name, while 2 & 9 = 0 and 2 & 13 = 0 leave validity, the save button
            // and the password edit untouched.
            if((11L & dirtyFlags) != 0L) {
                if(task != null) {
                    nameValue = task.serial;
                }
            }
            // Mask 13 (bits 1, 4 and 8) refreshes the password text.
            if((13L & dirtyFlags) != 0L) {
                if(task != null) {
                    stringBinding = task.key;
                }
            }
        }
        if((11L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameEdit, nameValue);
        }
        if((8L & dirtyFlags) != 0L) {
            // Watchers are installed only on a full invalidation (bit 8).
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordListener);
        }
        if((13L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, stringBinding);
        }
        if((9L & dirtyFlags) != 0L) {
            this.saveButton.setEnabled(validBindings);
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
    
    public RegistrationBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }
    
    // The views are mapped once and handed on, as the superclass already needs the buttons.
    private RegistrationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        // Slot 4 is the cancel button, mapped by id; slot 3 is the save button kept by
        // TaskBaseBinding.
        super(dataBindingComponent, view, 1, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (AppCompatEditText)bindings[1];
        this.nameEdit.setTag(null);
        this.passwordEdit = (AppCompatEditText)bindings[2];
        this.passwordEdit.setTag(null);
        this.saveButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 is in every mask, so the first executeBindings() refreshes every view and
            // installs the watchers.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object eventobservedTopic, int eventCode)
    {
        switch(localFieldId) {
        case 0 :
            RegistrationData2 eventobservedState = (RegistrationData2)eventobservedTopic;
            switch(eventCode) {
            case 0 :
            {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 15 :
            {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 3 :
            {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
    
    public InverseBindingListener passwordListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String passwordPasswordEdit = TextViewBindingAdapter.getTextString(RegistrationBinding.this.passwordEdit);
            RegistrationData2 task = RegistrationBinding.this.task;
            // Text typed while no task is set is not stored anywhere.
            boolean javaLangObjectNull = task != null;
            if(javaLangObjectNull) {
                task.setKey(passwordPasswordEdit);
            }
        }
    };
    
    public InverseBindingListener nameListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String nameTextNameEdit = TextViewBindingAdapter.getTextString(RegistrationBinding.this.nameEdit);
            RegistrationData2 task = RegistrationBinding.this.task;
            boolean javaLangObjectNull = task != null;
            if(javaLangObjectNull) {
                task.setSerial(nameTextNameEdit);
            }
        }
    };
    
    @Override
    public void setTask(RegistrationData2 task)
    {
        // Registering the task as field 0 before storing it routes its change events to
        // onFieldChange(); the previous task's registration is replaced.
        updateRegistration(0, task);
        this.task = task;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    
    public long dirtyFlags = -1L;
    
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.registration_cancel, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
