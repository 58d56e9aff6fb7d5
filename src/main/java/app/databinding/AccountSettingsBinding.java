/*
 * Binds the account settings layout to a UserData and a CloudData object in both directions.
 * executeBindings copies the name, the surname and three cloud strings into five edit views, and
 * inverse listeners copy edits back into whichever object is currently set. Setters and observed
 * field changes only mark bits in dirtyFlags and request a rebind. The next executeBindings pass
 * reads and clears those bits under the object lock and refreshes only the groups they name. Bit 4
 * is set at construction and by invalidateAll, so that pass also attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.CloudData;
import org.obvavia.albatross.data.UserData;
import org.obvavia.albatross.screens.base.custom.ToolbarView;
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView;
import org.obvavia.albatross.screens.base.custom.edittext.BindingAdapters;

public class AccountSettingsBinding extends AccountFormBinding {

    /**
     * Maps the toolbar, scroll view and guideline ids to slots 6 to 8 of the array built by
     * mapBindings; slots 0 to 5 hold the root layout and the five inputs.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Runs when the adapter attached by setListener reports an edit: it reads the view's text and
     * stores it in the current user, and the edit is dropped while no user is set. The four
     * listeners below follow the same pattern for their own view and property, and the last three
     * write into cloud instead.
     */
    public InverseBindingListener userNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = BindingAdapters.getValue(userNameInput);
            UserData userData = AccountSettingsBinding.this.user;
            boolean result = userData != null;
            if (result)
                userData.setUserName(newValue);
        }
    };

    public InverseBindingListener userSurnameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = BindingAdapters.getValue(userSurnameInput);
            UserData userData = AccountSettingsBinding.this.user;
            boolean result = userData != null;
            if (result)
                userData.setUserSurname(newValue);
        }
    };

    public InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = BindingAdapters.getValue(emailInput);
            CloudData userData = AccountSettingsBinding.this.cloud;
            boolean result = userData != null;
            if (result)
                userData.setEmail(newValue);
        }
    };

    public InverseBindingListener emailCloudListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = BindingAdapters.getValue(emailCloudInput);
            CloudData userData = AccountSettingsBinding.this.cloud;
            boolean result = userData != null;
            if (result)
                userData.setEmailCloud(newValue);
        }
    };

    public InverseBindingListener passwordCloudListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = BindingAdapters.getValue(passwordCloudInput);
            CloudData userData = AccountSettingsBinding.this.cloud;
            boolean result = userData != null;
            if (result)
                userData.setPasswordCloud(newValue);
        }
    };

    static {
        VIEW_IDS.put(R.id.toolbarView, 6);
        VIEW_IDS.put(R.id.scrollView, 7);
        VIEW_IDS.put(R.id.guideline3, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final AlbatrosEditTextView userNameInput;
    public final AlbatrosEditTextView userSurnameInput;
    public final AlbatrosEditTextView emailInput;
    public final AlbatrosEditTextView emailCloudInput;
    public final AlbatrosEditTextView passwordCloudInput;

    // Dirty bits: 1 = user changed, 2 = cloud changed, 4 = full rebind including listeners.
    public long dirtyFlags = -1;

    /**
     * Builds a 9-slot view array with mapBindings, since the highest slot used is 8 (the
     * guideline), and passes it to the private constructor.
     */
    public AccountSettingsBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(bindingComp, root, 9, null, VIEW_IDS));
    }

    private AccountSettingsBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // Declares two local fields to the base class: slot 0 is the user and slot 1 is the cloud,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComp, root, 2, (Guideline) bindings[8], (ScrollView) bindings[7], (ToolbarView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared once it is held in its field.
        rootLayout.setTag(null);
        userNameInput = (AlbatrosEditTextView) bindings[1];
        userNameInput.setTag(null);
        userSurnameInput = (AlbatrosEditTextView) bindings[2];
        userSurnameInput.setTag(null);
        emailInput = (AlbatrosEditTextView) bindings[3];
        emailInput.setTag(null);
        emailCloudInput = (AlbatrosEditTextView) bindings[4];
        emailCloudInput.setTag(null);
        passwordCloudInput = (AlbatrosEditTextView) bindings[5];
        passwordCloudInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id, which is how
        // DataBindingUtil.getBinding finds it from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // set at defaults
            dirtyFlags = 4L;
        }
        // Only bit 4 is set. Because 4 lies inside both masks 5 and 6, the first pass fills every
        // view and attaches all listeners.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The check runs under the lock so that a bit set
        // by a concurrent setter is not missed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object o, int i2) {
        // localFieldId 0 is the registered user and 1 is the registered cloud; any other id is
        // reported as unhandled.
        switch (i) {
            case 0:
                return onChangeUser((UserData) o, i2);
            case 1:
                return onChangeCloud((CloudData) o, i2);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags atomically, so a change marked while this pass runs stays
        // set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String vUserName = null;
        String vUserSurname = null;
        String vEmail = null;
        UserData user = this.user;
        CloudData cloud = this.cloud;
        String vEmailCloud = null;
        String vPasswordCloud = null;
        // Mask 5 covers bit 1 (user) and bit 4 (full rebind). Example: flags 2 gives 2 & 5 = 0, so
        // a cloud-only change leaves the user views untouched, while flags 4 gives 4 & 5 = 4, so
        // they refresh.
        if ((dirtyFlags & 5) != 0) {

            // With no user set, both strings stay null and the views are still written with null.
            if (user != null) {
                // read user.userName
                vUserName = user.getUserName();
                // read user.userSurname
                vUserSurname = user.getUserSurname();
            }
        }
        // Mask 6 covers bit 2 (cloud) and bit 4. Flags 1 gives 1 & 6 = 0, so a user-only change
        // skips the cloud reads and writes.
        if ((dirtyFlags & 6) != 0) {

            if (cloud != null) {
                // read cloud.email
                vEmail = cloud.getEmail();
                // read cloud.emailCloud
                vEmailCloud = cloud.getEmailCloud();
                // read cloud.passwordCloud
                vPasswordCloud = cloud.getPasswordCloud();
            }
        }
        if ((dirtyFlags & 5) != 0) {

            BindingAdapters.setValue(userNameInput, vUserName);
            BindingAdapters.setValue(userSurnameInput, vUserSurname);
        }
        // Listeners are attached only on a full rebind. They look up user and cloud when they
        // fire, so they keep working after either object is replaced.
        if ((dirtyFlags & 4) != 0) {

            BindingAdapters.setListener(userNameInput, userNameListener);
            BindingAdapters.setListener(userSurnameInput, userSurnameListener);
            BindingAdapters.setListener(emailInput, emailListener);
            BindingAdapters.setListener(emailCloudInput, emailCloudListener);
            BindingAdapters.setListener(passwordCloudInput, passwordCloudListener);
        }
        if ((dirtyFlags & 6) != 0) {

            BindingAdapters.setValue(emailInput, vEmail);
            BindingAdapters.setValue(emailCloudInput, vEmailCloud);
            BindingAdapters.setValue(passwordCloudInput, vPasswordCloud);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already selects every group in
            // executeBindings.
            dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    private boolean onChangeUser(UserData user, int fieldId) {
        // Only field id 0 of the user marks it dirty, and any such change refreshes both user
        // views. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCloud(CloudData cloudData, int i) {
        // Follows the same rule as onChangeUser for the cloud, setting bit 2.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCloud(CloudData cloud) {
        // Moves observation in slot 1 from the previous cloud to this one, so later property
        // changes of the new cloud reach onFieldChange.
        updateRegistration(1, cloud);
        this.cloud = cloud;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUser(UserData value) {
        // Moves observation in slot 0 to the new user before the field is assigned and bit 1 is
        // marked.
        updateRegistration(0, value);
        this.user = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
