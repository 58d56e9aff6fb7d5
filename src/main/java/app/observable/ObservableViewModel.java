/*
 * ViewModel that implements the data-binding Observable: callbacks added here are kept in one
 * PropertyChangeRegistry and notified by notifyPropertyChanged.
 */
package app.observable;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

/**
 * A ViewModel that layouts can observe through data binding.
 */
public class ObservableViewModel extends ViewModel implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Nothing fires on its own; after changing a property, callers pass its field id here so
     * listeners refresh.
     */
    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
