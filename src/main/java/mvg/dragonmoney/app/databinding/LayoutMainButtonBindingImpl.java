/*
 * Binds an inflated block to LayoutMainButtonBinding. mapBindings fills four slots by id, the
 * private constructor casts three of them into fields, and the root is then tagged. Nothing is
 * registered as a contained binding.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class LayoutMainButtonBindingImpl extends LayoutMainButtonBinding {

    /**
     * With no includes, all three views come from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.buttonIcImageView, 2);
        sViewsWithIds.put(R.id.buttonTextView, 3);
    }

    public LayoutMainButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, then cardLayout 1, buttonIcImageView 2 and buttonTextView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutMainButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because the base parameters are sorted by field name, so
        // buttonIcImageView comes before cardLayout.
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[2],
            (android.widget.TextView) bindings[3],
            (android.widget.LinearLayout) bindings[1]);
        setRootTag(root);
    }
}
