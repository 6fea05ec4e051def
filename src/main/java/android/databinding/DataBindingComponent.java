package android.databinding;

/**
 * The data binding compiler generates this interface for each app (old android.databinding
 * package), with a getter for every instance binding adapter class; the app's binding adapters
 * are all static, so it has no members.
 */
public interface DataBindingComponent {
}
