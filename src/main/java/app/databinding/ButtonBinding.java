package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with two buttons; the button arguments are accepted but not kept.
 */
public abstract class ButtonBinding extends ViewDataBinding {

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btn
            , AppCompatButton downloadData
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
