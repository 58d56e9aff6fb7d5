/*
 * Binds a layout of a linear root, three edit texts and two buttons. The constructor maps the
 * views into a six-slot array, passes the buttons to ButtonBinding, clears each view's tag and
 * schedules a first rebind. executeBindings gives each field null text and attaches text watchers
 * that call the inverse listeners. The dirtyFlags bit mask is read and reset under the object's
 * lock, and it decides what executeBindings does; hasPendingBindings and invalidateAll work from
 * the same mask.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import org.obvavia.albatross.R;

public class AddUserBinding2 extends ButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
    sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag get fixed slots in the mapped array; slots
        // 4 and 5 here are the two buttons handed to the superclass.
        sViewsWithIds.put(R.id.adduser_cancel_button, 4);
        sViewsWithIds.put(R.id.adduser_save_button, 5);
        }
// views
    public final LinearLayout rootLayout;
    public final AppCompatEditText firstEdit;
    public final AppCompatEditText secondEdit;
    public final AppCompatEditText thirdEdit;

    // the listeners read the text back but no variable receives it
    public InverseBindingListener firstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(firstEdit);
        }
    };
    public InverseBindingListener secondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(secondEdit);
        }
    };
    public InverseBindingListener thirdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            TextViewBindingAdapter.getTextString(thirdEdit);
        }
    };

    public AddUserBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-element array: slot 0 is the root, 1 to 3 are the edit texts, and
        // 4 and 5 are the buttons from sViewsWithIds. The private constructor then reads that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private AddUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of zero means no observable fields are registered for this binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the binding tag that mapBindings matched, leaving the view's own
        // tag empty.
        this.rootLayout.setTag(null);
        this.firstEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.firstEdit.setTag(null);
        this.secondEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.secondEdit.setTag(null);
        this.thirdEdit = (androidx.appcompat.widget.AppCompatEditText) bindings[3];
        this.thirdEdit.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view be mapped back
        // to this binding.
        root.setTag(org.obvavia.albatross.R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 alone is enough for executeBindings to run both branches: 0x2 & 0x3 is
            // nonzero, so the texts are set, and 0x2 & 0x2 is nonzero, so the watchers are
            // attached.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps any flag raised during the view
            // updates for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when bit 0x1 or 0x2 is set and passes null as the text for each of the three
            // fields.
            TextViewBindingAdapter.setText(this.firstEdit, null);
            TextViewBindingAdapter.setText(this.secondEdit, null);
            TextViewBindingAdapter.setText(this.thirdEdit, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The three nulls leave the before, on and after text callbacks empty, so the watcher
            // only forwards changes to firstListener.
            TextViewBindingAdapter.setTextWatcher(firstEdit, null,
            null,
            null,
            firstListener);
            TextViewBindingAdapter.setTextWatcher(secondEdit, null,
            null,
            null,
            secondListener);
            TextViewBindingAdapter.setTextWatcher(thirdEdit, null,
            null,
            null,
            thirdListener);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here; false tells the caller the id was not accepted.
        return false;
    }
}
