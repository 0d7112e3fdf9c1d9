/*
 * Wires an inflated view tree into FragmentSimpleBinding. mapBindings fills five slots using the
 * include table and the id table, and the private constructor casts them into fields. It then
 * registers the toolbar and input as contained bindings and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentSimpleBindingImpl extends FragmentSimpleBinding {

    /**
     * Five slots: root 0, toolbar include 1, input include 2, titleTextView 3 and submitButton 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar",
                "layout_app_input"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_app_input});
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }

    public FragmentSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, so slot 2 is passed first and
        // slot 1 last.
        super(bindingComponent, root, 0,
            (LayoutAppInputBinding) bindings[2],
            (android.widget.Button) bindings[4],
            (android.widget.TextView) bindings[3],
            (LayoutToolbarBinding) bindings[1]);
        // This runs after super, so both fields are already assigned; the array set here is what
        // NoVariablesBinding walks when it invalidates or executes.
        setContainedBindings(this.toolbarLayout, this.inputLayout);
        setRootTag(root);
    }
}
