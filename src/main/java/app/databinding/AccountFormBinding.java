/*
 * Declares the abstract binding type for the cloud settings layout, which holds the UserData and
 * CloudData objects that a subclass shows and edits. Callers get an instance through inflate and
 * then assign data with setUser and setCloud, which subclasses implement. Both fields are public,
 * so listeners and bindings in subclasses read them directly.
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

import org.obvavia.albatross.data.CloudData;
import org.obvavia.albatross.data.UserData;
import org.obvavia.albatross.screens.base.custom.ToolbarView;

public abstract class AccountFormBinding extends ViewDataBinding {

    public CloudData cloud;
    public UserData user;

    public AccountFormBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline3, ScrollView scrollView, ToolbarView toolbarView) {
        super(bindingComponent, root, localFieldCount);
    }

    public static final int DEFAULT_VALUE = 0;

    public abstract void setUser(UserData value);

    public abstract void setCloud(CloudData value);

    public static AccountFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.cloud_settings_fragment with the default binding component, attaching
        // it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cloud_settings_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
