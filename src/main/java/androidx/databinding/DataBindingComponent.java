package androidx.databinding;

/**
 * What the data-binding compiler generates: the component interface. Empty, since every binding
 * adapter of the app is static.
 */
public interface DataBindingComponent {
}
