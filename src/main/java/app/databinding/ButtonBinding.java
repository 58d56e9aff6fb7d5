/*
 * Abstract base for a data binding. inflate hands the add_user_dialog layout, the parent and the
 * attach flag, together with the default binding component, to ViewDataBinding.inflateInternal.
 * The constructor forwards the component, the root view and the local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import org.obvavia.albatross.R;

public abstract class ButtonBinding extends ViewDataBinding {

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btn
            , AppCompatButton downloadData
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_user_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
