package app.observable;

import androidx.databinding.ViewDataBinding;

public final class BindingRefresher implements Runnable {

    public final ViewDataBinding binding;

    public BindingRefresher(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        // Marks the whole binding as changed before d() runs.
        binding.notifyChange();
        binding.d();
    }

}
