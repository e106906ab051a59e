package androidx.databinding;

/**
 * The component interface the data-binding runtime refers to; the app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
