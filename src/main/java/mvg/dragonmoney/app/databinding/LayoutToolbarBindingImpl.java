/*
 * Binds an inflated toolbar layout to LayoutToolbarBinding. mapBindings fills three slots by id,
 * and the private constructor casts two of them before tagging the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the Toolbar and slot 2 the TextView; with root slot 0 this gives the count of
        // 3 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbarView, 1);
        sViewsWithIds.put(R.id.titleAndButtonTextView, 2);
    }

    public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) bindings[2],
            (androidx.appcompat.widget.Toolbar) bindings[1]);
        // Tagging the root lets DataBindingUtil.getBinding on this view return this object.
        // Because no bindings are contained, invalidateAll and executeBindings are no-ops here.
        setRootTag(root);
    }
}
