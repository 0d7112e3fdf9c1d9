/*
 * Connects an inflated email code screen to FragmentVerifyEmailBinding. The static tables place
 * each view in one of seven slots during mapBindings, and the private constructor casts the slots
 * into fields. It then registers the two includes as contained bindings so refresh calls reach
 * them, and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentVerifyEmailBindingImpl extends FragmentVerifyEmailBinding {

    /**
     * Seven slots: root 0, includes 1 and 2, and the four id lookups at 3 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both includes sit directly in slot 0, the root; layout_toolbar maps to slot 1 and
        // layout_app_input to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar",
                "layout_app_input"},
            new int[] {1, 2},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_app_input});
        sViewsWithIds.put(R.id.verifyEmailTitleText, 3);
        sViewsWithIds.put(R.id.subTitleTextView, 4);
        sViewsWithIds.put(R.id.submitButton, 5);
        sViewsWithIds.put(R.id.resendCodeButton, 6);
    }

    public FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentVerifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, resendCodeButton was placed in slot 6, yet it is passed second, because the
        // order follows the base parameters rather than the slots.
        super(bindingComponent, root, 0,
            (LayoutAppInputBinding) bindings[2],
            (android.widget.Button) bindings[6],
            (android.widget.TextView) bindings[4],
            (android.widget.Button) bindings[5],
            (LayoutToolbarBinding) bindings[1],
            (android.widget.TextView) bindings[3]);
        // Without this registration the nested toolbar and input would be skipped by invalidateAll
        // and executeBindings in NoVariablesBinding.
        setContainedBindings(this.toolbarLayout, this.codeInputLayout);
        setRootTag(root);
    }
}
