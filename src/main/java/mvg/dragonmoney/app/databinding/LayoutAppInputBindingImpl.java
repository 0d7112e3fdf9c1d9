/*
 * Binds an inflated input block to LayoutAppInputBinding. mapBindings fills four slots, the
 * private constructor casts three of them, and the root is tagged. No nested binding is
 * registered, so this binding's refresh calls have nothing to forward.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class LayoutAppInputBindingImpl extends LayoutAppInputBinding {

    /**
     * A null table tells mapBindings that this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are read by id, and slot 0 is the root, which gives the count of 4 passed
        // below.
        sViewsWithIds.put(R.id.inputParentLayout, 1);
        sViewsWithIds.put(R.id.input, 2);
        sViewsWithIds.put(R.id.clickableContent, 3);
    }

    public LayoutAppInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutAppInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.view.View) bindings[3],
            (com.google.android.material.textfield.TextInputEditText) bindings[2],
            (com.google.android.material.textfield.TextInputLayout) bindings[1]);
        // setContainedBindings is never called, so containedBindings stays empty: invalidateAll
        // and executeBindings do nothing, and hasPendingBindings always returns false.
        setRootTag(root);
    }
}
