/*
 * Binds the main layout. mapBindings fills an 8-slot array from the root view, and the private
 * constructor casts each slot into its field. It then registers all six includes as contained
 * bindings and tags the root. The only plain view kept is the get money button.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Includes fill slots 1 to 6 in layout order: the toolbar at 1, the loan calculator at 2,
        // and the four main buttons at 3 to 6.
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar",
                "layout_loan_calculator",
                "layout_main_button",
                "layout_main_button",
                "layout_main_button",
                "layout_main_button"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_loan_calculator,
                R.layout.layout_main_button,
                R.layout.layout_main_button,
                R.layout.layout_main_button,
                R.layout.layout_main_button});
        // The get money button takes slot 7, the last index inside the count of 8.
        sViewsWithIds.put(R.id.getMoneyButton, 7);
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The main buttons map out of field order: slot 3 is info, 4 is loans, 5 is cards and 6 is
        // settings. The layout's buttons therefore run info, loans, cards, settings.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[7],
            (LayoutLoanCalculatorBinding) bindings[2],
            (LayoutMainButtonBinding) bindings[5],
            (LayoutMainButtonBinding) bindings[3],
            (LayoutMainButtonBinding) bindings[4],
            (LayoutMainButtonBinding) bindings[6],
            (LayoutToolbarBinding) bindings[1]);
        // Lists the includes in slot order, the same order as the layout.
        setContainedBindings(this.toolbarLayout, this.loanCalculatorLayout, this.myInfoButtonLayout, this.myLoansButtonLayout, this.myCardsButtonLayout, this.mySettingsButtonLayout);
        setRootTag(root);
    }
}
