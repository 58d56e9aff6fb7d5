/*
 * Two-way binding between a User and four edits for user name, surname, password and copilot name,
 * with a floating action button handed to UserInfoBinding. setUser() sets bit 1 and a full
 * invalidation sets bit 2; executeBindings() copies all four User values into the edits when
 * either bit is set, and installs the four write-back watchers only on bit 2. Each watcher copies
 * its edit's text into the matching User setter. The User is never registered as an observed
 * field, so onFieldChange() returns false and changes made inside the User reach the edits only
 * after setUser() or invalidateAll().
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.R;
import org.obvavia.albatross.persistence.User;

public class UserEditBinding extends UserInfoBinding
{
    public static final SparseIntArray VIEW_IDS;
    
    public final ConstraintLayout rootLayout;
    
    public final AppCompatEditText userNameEdit;
    
    public final AppCompatEditText userSurnameEdit;
    
    public final AppCompatEditText passwordEdit;
    
    public final AppCompatEditText copilotNameEdit;
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        User user = this.user;
        String stringValue = null;
        String userNameUser = null;
        String userSurnameUser = null;
        String copilotNameUser = null;
        // Mask 3 is bits 1 and 2. Example: after setUser(u) the flags are 1, so 1 & 3 = 1 reads
        // the four getters and fills the edits, and 1 & 2 = 0 leaves the watchers as they are.
        if((3L & dirtyFlags) != 0L) {
            // With no user, all four edits get null text.
            if(user != null) {
                userNameUser = user.getUserName();
                userSurnameUser = user.getUserSurname();
                copilotNameUser = user.getCopilotName();
                stringValue = user.getPassword();
            }
        }
        if((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.userNameEdit, userNameUser);
            TextViewBindingAdapter.setText(this.userSurnameEdit, userSurnameUser);
            TextViewBindingAdapter.setText(this.passwordEdit, stringValue);
            TextViewBindingAdapter.setText(this.copilotNameEdit, copilotNameUser);
        }
        // Watchers go on only at construction or after invalidateAll(), both of which leave the
        // flags at 2.
        if((2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, null, null, null, this.userNameListener);
            TextViewBindingAdapter.setTextWatcher(this.userSurnameEdit, null, null, null, this.userSurnameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.copilotNameEdit, null, null, null, this.copilotNameListener);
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
    
    /**
     * Inverse listener for the user name edit, installed as its text watcher in executeBindings();
     * it runs on each text change.
     */
    public InverseBindingListener userNameListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String userNameUserNameEdit = TextViewBindingAdapter.getTextString(UserEditBinding.this.userNameEdit);
            User user = UserEditBinding.this.user;
            // Text typed while no user is set is not stored.
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setUserName(userNameUserNameEdit);
            }
        }
    };
    
    public UserEditBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }
    
    // The views are mapped once and handed on, as the superclass already needs one of them.
    private UserEditBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings)
    {
        // Slot 5 is the button mapped by the save_settings id; slots 0 to 4 are the root and the
        // four edits.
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
            // Bit 2 alone makes the first executeBindings() both fill the edits and attach the
            // watchers.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int id, Object field, int fieldId)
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
    
    @Override
    public void setUser(User user)
    {
        // Only bit 1 is set, so a new user refreshes the texts without reinstalling watchers.
        this.user = user;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    
    /**
     * Same write-back as userNameListener, for the password.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String passwordPasswordEdit = TextViewBindingAdapter.getTextString(UserEditBinding.this.passwordEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setPassword(passwordPasswordEdit);
            }
        }
    };
    
    /**
     * Same write-back as userNameListener, for the copilot name.
     */
    public InverseBindingListener copilotNameListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String copilotNameCopilotNameEdit = TextViewBindingAdapter.getTextString(UserEditBinding.this.copilotNameEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setCopilotName(copilotNameCopilotNameEdit);
            }
        }
    };
    
    /**
     * Same write-back as userNameListener, for the surname.
     */
    public InverseBindingListener userSurnameListener = new InverseBindingListener()
    {
        
        @Override
        public void onChange()
        {
            String userSurnameUserSurnameEdit = TextViewBindingAdapter.getTextString(UserEditBinding.this.userSurnameEdit);
            User user = UserEditBinding.this.user;
            boolean javaLangObjectNull = user != null;
            if(javaLangObjectNull) {
                user.setUserSurname(userSurnameUserSurnameEdit);
            }
        }
    };
    
    /**
     * Starts with every bit set; the constructor then narrows it to 2.
     */
    public long dirtyFlags = -1L;
    
    static {
        VIEW_IDS = new SparseIntArray();
        // Only the button needs an id entry; the root and the edits are found by their binding
        // tags.
        VIEW_IDS.put(R.id.save_settings, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
