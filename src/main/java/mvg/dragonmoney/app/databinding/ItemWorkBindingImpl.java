/*
 * Wires an inflated item into ItemWorkBinding. mapBindings fills nine slots, placing the four
 * includes inside slot 1, and the private constructor casts the slots into fields. It then
 * registers all four nested inputs and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class ItemWorkBindingImpl extends ItemWorkBinding {

    /**
     * Nine slots: root 0, inputsLayout 1, four input includes 2 to 5, and three id lookups 6 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the parent of the four includes, which take slots 2, 3, 4 and 5 in the order
        // they appear within it.
        sIncludes.setIncludes(1,
            new String[] {"layout_app_input",
                "layout_app_input",
                "layout_app_input",
                "layout_app_input"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_app_input,
                R.layout.layout_app_input,
                R.layout.layout_app_input,
                R.layout.layout_app_input});
        sViewsWithIds.put(R.id.contentExpandCollapseButton, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.arrowImageView, 8);
    }

    public ItemWorkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the slots, 2 becomes nameInputLayout, 3 addressInputLayout, 4
        // professionInputLayout and 5 wagesInputLayout, so reordering the includes in the layout
        // silently reassigns these fields.
        super(bindingComponent, root, 0,
            (LayoutAppInputBinding) bindings[3],
            (android.widget.ImageView) bindings[8],
            (android.widget.FrameLayout) bindings[6],
            (android.widget.LinearLayout) bindings[1],
            (LayoutAppInputBinding) bindings[2],
            (LayoutAppInputBinding) bindings[4],
            (android.widget.TextView) bindings[7],
            (LayoutAppInputBinding) bindings[5]);
        // All four inputs are registered here in slot order; any input left out would be skipped
        // when NoVariablesBinding invalidates or executes.
        setContainedBindings(this.nameInputLayout, this.addressInputLayout, this.professionInputLayout, this.wagesInputLayout);
        setRootTag(root);
    }
}
