/*
 * Binds the change password layout. mapBindings fills a 6-slot array from the root view, and the
 * private constructor casts each slot into its field. It then registers the three includes and
 * tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the toolbar and slots 2 and 3 are the two app inputs, in layout order.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar",
                "layout_app_input",
                "layout_app_input"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_app_input,
                R.layout.layout_app_input});
        // The title takes slot 4 and the button slot 5, after the includes.
        sViewsWithIds.put(R.id.changePasswordTitleTextView, 4);
        sViewsWithIds.put(R.id.changePasswordButton, 5);
    }

    public FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds currentPasswordInputLayout and slot 3 feeds newPasswordInputLayout, so the
        // first app input in the layout is the current password.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[5],
            (android.widget.TextView) bindings[4],
            (LayoutAppInputBinding) bindings[2],
            (LayoutAppInputBinding) bindings[3],
            (LayoutToolbarBinding) bindings[1]);
        setContainedBindings(this.toolbarLayout, this.currentPasswordInputLayout, this.newPasswordInputLayout);
        setRootTag(root);
    }
}
