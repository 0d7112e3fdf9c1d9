/*
 * Concrete binding for item_pay_account that finds its views once, forwards lifecycle and
 * invalidation to the two included input bindings, and tracks dirty state in a bit mask. The
 * constructor maps the view tree into a seven-slot array, passes the slots to the parent
 * constructor, links the included bindings as contained, and then invalidates everything so the
 * first executeBindings pass runs. Change callbacks from the included bindings set their own bit.
 * executeBindings clears the mask under the object lock and then runs each included binding's
 * pending work.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.BR;
import mvg.dragonmoney.app.R;

public class ItemPayAccountBindingImpl extends ItemPayAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is inputsLayout, whose two included layout_app_input
        // layouts fill slots 2 and 3, and slots 4 to 6 hold the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_input", "layout_app_input"},
            new int[] {2, 3},
            new int[] {R.layout.layout_app_input,
                R.layout.layout_app_input});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentExpandCollapseButton, 4);
        sViewsWithIds.put(R.id.titleTextView, 5);
        sViewsWithIds.put(R.id.arrowImageView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: bankAccountInputLayout, bit 1: bankInputLayout, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPayAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the private constructor unpacks
        // by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPayAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two local field ids, 0 and 1, handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (LayoutAppInputBinding) bindings[2]
            , (LayoutAppInputBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Links each included binding to this parent so their updates are driven from here.
        setContainedBinding(this.bankAccountInputLayout);
        setContainedBinding(this.bankInputLayout);
        // Clears the binding tags that mapBindings used to find these views.
        this.inputsLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means a full invalidation; any earlier bits are replaced, not kept.
                mDirtyFlags = 0x4L;
        }
        bankAccountInputLayout.invalidateAll();
        bankInputLayout.invalidateAll();
        // The included bindings are invalidated first, then one rebind is scheduled for the whole
        // tree.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock, and the children are asked only after
        // it is released. The result is true if this binding or either included binding still has
        // work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bankAccountInputLayout.hasPendingBindings()) {
            return true;
        }
        if (bankInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any lifecycle-aware observers inside them
        // follow it too.
        bankAccountInputLayout.setLifecycleOwner(lifecycleOwner);
        bankInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is bankAccountInputLayout and 1 is bankInputLayout; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBankAccountInputLayout((LayoutAppInputBinding) object, fieldId);
            case 1 :
                return onChangeBankInputLayout((LayoutAppInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankAccountInputLayout(LayoutAppInputBinding BankAccountInputLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true to ask for a rebind; a
        // change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBankInputLayout(LayoutAppInputBinding BankInputLayout, int fieldId) {
        // Same rule as above, using bit 1 for bankInputLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised during this pass sets
            // a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // No views of this layout receive values; the pass only runs the pending bindings of the
        // two included layouts, in this order.
        executeBindingsOn(bankAccountInputLayout);
        executeBindingsOn(bankInputLayout);
    }
}
