package androidx.databinding;

/** The binding component; this app's bindings use no binding-adapter instances. */
public interface DataBindingComponent {
}
