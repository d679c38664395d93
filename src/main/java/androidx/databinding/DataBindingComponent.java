package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for an app (the runtime library
 * refers to it but does not ship it). The app's layouts use no instance binding adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
