/*
 * Connects an inflated web screen to FragmentWebViewBinding. mapBindings fills three slots, the
 * private constructor casts them, and the toolbar is registered as the only contained binding
 * before the root is tagged.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding {

    /**
     * Three slots: the root at 0, the toolbar include at 1, and the view with id webView at 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.webView, 2);
    }

    public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LayoutToolbarBinding) bindings[1],
            (android.webkit.WebView) bindings[2]);
        // Only the toolbar is passed, so invalidateAll and executeBindings from NoVariablesBinding
        // reach that one nested binding and never the WebView.
        setContainedBindings(this.toolbarLayout);
        setRootTag(root);
    }
}
