/*
 * Binds the list layout. mapBindings fills a 3-slot array: the toolbar include at 1 and the
 * RecyclerView at 2. The private constructor casts both into their fields, registers the toolbar
 * as a contained binding and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentListBindingImpl extends FragmentListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the only include, so the RecyclerView takes the next index, 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the RecyclerView comes first even
        // though its slot is higher.
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[2],
            (LayoutToolbarBinding) bindings[1]);
        setContainedBindings(this.toolbarLayout);
        setRootTag(root);
    }
}
