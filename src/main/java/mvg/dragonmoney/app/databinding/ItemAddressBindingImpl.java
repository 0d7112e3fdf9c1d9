/*
 * Binds an inflated item to ItemAddressBinding. mapBindings fills seven slots from the tables, the
 * private constructor casts them into fields, and the two nested inputs are registered before the
 * root is tagged. Unlike the screen bindings, the includes live inside an inner layout rather than
 * directly under the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class ItemAddressBindingImpl extends ItemAddressBinding {

    /**
     * Seven slots: root 0, inputsLayout 1, the two input includes 2 and 3, and three id lookups 4
     * to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The leading 1 makes slot 1, the LinearLayout, the parent of both includes; the first
        // include in that parent goes to slot 2 and the second to slot 3.
        sIncludes.setIncludes(1,
            new String[] {"layout_app_input",
                "layout_app_input"},
            new int[] {2, 3},
            new int[] {R.layout.layout_app_input,
                R.layout.layout_app_input});
        sViewsWithIds.put(R.id.contentExpandCollapseButton, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.arrowImageView, 6);
    }

    public ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes localityInputLayout and slot 2 becomes streetInputLayout, so swapping the
        // two includes in the layout would swap these fields.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[6],
            (android.widget.FrameLayout) bindings[4],
            (android.widget.LinearLayout) bindings[1],
            (LayoutAppInputBinding) bindings[3],
            (LayoutAppInputBinding) bindings[2],
            (android.widget.TextView) bindings[5]);
        // Registration order is street first, locality second, which only sets the order in which
        // NoVariablesBinding visits them.
        setContainedBindings(this.streetInputLayout, this.localityInputLayout);
        setRootTag(root);
    }
}
