/*
 * Abstract base for two-button bindings; passes component, root and field count to ViewDataBinding
 * and keeps neither button.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding
{
    
    public ButtonBarBinding(Object dataBindingComponent, View view, int localFieldCount, AppCompatButton firstButton, AppCompatButton secondButton)
    {
        super(dataBindingComponent, view, localFieldCount);
    }
    
}
