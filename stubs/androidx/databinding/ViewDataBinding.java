/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding, not served by the
 * registries here): a binding holds the root view of the layout it was made from.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
