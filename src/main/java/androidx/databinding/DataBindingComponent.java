package androidx.databinding;

/** The binding-adapter component the generated bindings pass around; this app declares none. */
public interface DataBindingComponent {
}
