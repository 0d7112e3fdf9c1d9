package androidx.databinding;

/**
 * Written as the data binding compiler leaves it for an app without binding adapters.
 */
public interface DataBindingComponent {
}
