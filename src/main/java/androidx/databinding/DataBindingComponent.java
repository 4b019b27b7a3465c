package androidx.databinding;

/**
 * The data-binding compiler normally generates this interface; no binding adapter here needs an
 * instance, so it has no members.
 */
public interface DataBindingComponent {
}
