// Stand-in for the data binding runtime (not served).
package androidx.databinding;

public interface DataBindingComponent {
}
