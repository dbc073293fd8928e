/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding, not served):
 * the app binds no adapters through it.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
