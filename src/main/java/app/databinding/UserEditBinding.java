package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.R;
import org.obvavia.albatross.persistence.User;

/**
 * Two-way binding between four edit fields and a User: flag 1 means the user changed, flag 2 means
 * listeners must be attached.
 */
public class UserEditBinding extends UserInfoBinding
{
    public static final SparseIntArray VIEW_IDS;
    
    public final ConstraintLayout rootLayout;
    
    public final AppCompatEditText userNameEdit;
    
    public final AppCompatEditText userSurnameEdit;
    
    public final AppCompatEditText passwordEdit;
    
    public final AppCompatEditText copilotNameEdit;
    
    @Override
    public void b()
    {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes made during this pass count
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        User user = this.user;
        String stringValue = null;
        String userNameUser = null;
        String userSurnameUser = null;
        String copilotNameUser = null;
        // With a null user all four fields are set to null.
        if((3L & dirtyFlags) != 0L) {
            if(user != null) {
                userNameUser = user.getUserName();
                userSurnameUser = user.getUserSurname();
                copilotNameUser = user.getCopilotName();
                stringValue = user.getPassword();
            }
        }
        // Runs when the user changed or on a full refresh.
        if((3L & dirtyFlags) != 0L) {
            n.h.b.e.r0(this.userNameEdit, userNameUser);
            n.h.b.e.r0(this.userSurnameEdit, userSurnameUser);
            n.h.b.e.r0(this.passwordEdit, stringValue);
            n.h.b.e.r0(this.copilotNameEdit, copilotNameUser);
        }
        // Only on a full refresh are the text change listeners attached.
        if((2L & dirtyFlags) != 0L) {
            n.h.b.e.t0(this.userNameEdit, null, null, null, this.userNameListener);
            n.h.b.e.t0(this.userSurnameEdit, null, null, null, this.userSurnameListener);
            n.h.b.e.t0(this.passwordEdit, null, null, null, this.passwordListener);
            n.h.b.e.t0(this.copilotNameEdit, null, null, null, this.copilotNameListener);
        }
    }
    
    @Override
    public boolean e()
    {
        synchronized (this) {
            // Returns false only when no flags are set.
            if(this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }
    
    public n.k.f userNameListener = new n.k.f()
    {
        
        @Override
        public void a()
        {
            String userNameUserNameEdit = n.h.b.e.N(UserEditBinding.this.userNameEdit);
            User user = UserEditBinding.this.user;
            // Edits made while no user is set are dropped.
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setUserName(userNameUserNameEdit);
            }
        }
    };
    
    public UserEditBinding(n.k.d dataBindingComponent, View view)
    {
        // Six views are looked up; save_settings lands at index 5.
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 6, null, VIEW_IDS));
    }
    
    // The views are mapped once and handed on, as the superclass already needs one of them.
    private UserEditBinding(n.k.d dataBindingComponent, View view, Object[] bindings)
    {
        super(dataBindingComponent, view, 0, (FloatingActionButton) bindings[5]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.userNameEdit = (AppCompatEditText)bindings[1];
        this.userNameEdit.setTag(null);
        this.userSurnameEdit = (AppCompatEditText)bindings[2];
        this.userSurnameEdit.setTag(null);
        this.passwordEdit = (AppCompatEditText)bindings[3];
        this.passwordEdit.setTag(null);
        this.copilotNameEdit = (AppCompatEditText)bindings[4];
        this.copilotNameEdit.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts with a full refresh so the listeners get attached.
            this.dirtyFlags = 2L;
        }
        w();
    }
    
    @Override
    public boolean t(int id, Object field, int fieldId)
    {
        // There are no observed fields, so outside changes never mark this binding dirty.
        return false;
    }
    
    @Override
    public void i()
    {
        synchronized (this) {
            // Clears any earlier flags and asks for a full refresh.
            this.dirtyFlags = 2L;
        }
        w();
    }
    
    @Override
    public void setUser(User user)
    {
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 20 is the binding id of the user property.
        notifyPropertyChanged(20);
        w();
    }
    
    public n.k.f passwordListener = new n.k.f()
    {
        
        @Override
        public void a()
        {
            String passwordPasswordEdit = n.h.b.e.N(UserEditBinding.this.passwordEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setPassword(passwordPasswordEdit);
            }
        }
    };
    
    public n.k.f copilotNameListener = new n.k.f()
    {
        
        @Override
        public void a()
        {
            String copilotNameCopilotNameEdit = n.h.b.e.N(UserEditBinding.this.copilotNameEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setCopilotName(copilotNameCopilotNameEdit);
            }
        }
    };
    
    public n.k.f userSurnameListener = new n.k.f()
    {
        
        @Override
        public void a()
        {
            String userSurnameUserSurnameEdit = n.h.b.e.N(UserEditBinding.this.userSurnameEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setUserSurname(userSurnameUserSurnameEdit);
            }
        }
    };
    
    /**
     * Starts with all bits set until the constructor resets it.
     */
    public long dirtyFlags = -1L;
    
    static {
        VIEW_IDS = new SparseIntArray();
        // Only the save button needs an id to be found; the other views are found through their
        // binding tags.
        VIEW_IDS.put(R.id.save_settings, 5);
    }
}
