/*
 * Declares the binding type for the user settings layout. Subclasses implement setUser to update
 * the bound User, and inflate builds the binding from R.layout.user_settings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.obvavia.albatross.persistence.User;

public abstract class UserInfoBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public User user;

    static {
        DEFAULT_VALUE = 0;
    }

    public UserInfoBinding(final Object obj, final View view, final int localFieldCount, final FloatingActionButton floatingActionButton) {
        super(obj, view, localFieldCount);
    }

    public abstract void setUser(@Nullable User user);

    /**
     * Inflates with DataBindingUtil's default component, so any binding adapters it supplies apply
     * here as well.
     */
    public static UserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_settings, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
