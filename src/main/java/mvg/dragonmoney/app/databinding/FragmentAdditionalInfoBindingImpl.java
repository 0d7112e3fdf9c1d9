/*
 * Binds the additional info layout. mapBindings fills a 7-slot array from the root view, and the
 * private constructor hands each slot to its field. It then registers the three included bindings
 * and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentAdditionalInfoBindingImpl extends FragmentAdditionalInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes fill slots 1 to 3 in layout order: the toolbar takes 1 and the two app
        // inputs take 2 and 3. The count of 7 passed to IncludedLayouts covers these three plus
        // the plain views.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar",
                "layout_app_input",
                "layout_app_input"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_app_input,
                R.layout.layout_app_input});
        // The plain views take slots 4 to 6, after the includes, so new views must use indexes
        // from 7 and raise both counts.
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.additionalRecyclerView, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }

    public FragmentAdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentAdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to birthDayInputLayout and slot 2 to sexInputLayout, so the first app input
        // in the layout is the sex input. The casts must follow the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0,
            (androidx.recyclerview.widget.RecyclerView) bindings[5],
            (LayoutAppInputBinding) bindings[3],
            (LayoutAppInputBinding) bindings[2],
            (android.widget.Button) bindings[6],
            (android.widget.TextView) bindings[4],
            (LayoutToolbarBinding) bindings[1]);
        // Registers the toolbar and both inputs as contained bindings of this one.
        setContainedBindings(this.toolbarLayout, this.sexInputLayout, this.birthDayInputLayout);
        setRootTag(root);
    }
}
