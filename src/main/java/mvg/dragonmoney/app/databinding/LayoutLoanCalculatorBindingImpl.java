/*
 * Binds an inflated form to LayoutLoanCalculatorBinding. mapBindings finds seventeen views by id
 * and puts each in its own slot, and the private constructor casts the slots into the base fields
 * before tagging the root. There are no includes and no contained bindings, so the forwarding
 * methods of NoVariablesBinding act on an empty array.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class LayoutLoanCalculatorBindingImpl extends LayoutLoanCalculatorBinding {

    /**
     * Null because this layout includes no other layouts; every view is found through the id table
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 17 follow the order of the ids in this table, and with root slot 0 they give
        // the count of 18 passed to mapBindings.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.costumerLvlLayout, 2);
        sViewsWithIds.put(R.id.customerLvlTitleTextView, 3);
        sViewsWithIds.put(R.id.customerLvlTextView, 4);
        sViewsWithIds.put(R.id.setALoanTitleTextView, 5);
        sViewsWithIds.put(R.id.loanTotalSumTextView, 6);
        sViewsWithIds.put(R.id.amountSeekBar, 7);
        sViewsWithIds.put(R.id.minAmountTextView, 8);
        sViewsWithIds.put(R.id.maxAmountTextView, 9);
        sViewsWithIds.put(R.id.setALoanTermTitleTextView, 10);
        sViewsWithIds.put(R.id.loanTotalTermTextView, 11);
        sViewsWithIds.put(R.id.termSeekBar, 12);
        sViewsWithIds.put(R.id.minTermTextView, 13);
        sViewsWithIds.put(R.id.maxTermTextView, 14);
        sViewsWithIds.put(R.id.yellowButton, 15);
        sViewsWithIds.put(R.id.redButton, 16);
        sViewsWithIds.put(R.id.calculatedResultTextView, 17);
    }

    public LayoutLoanCalculatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If an id is missing from the inflated layout, its slot stays null and the matching field
        // is null rather than causing an error here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutLoanCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in field-name order, not slot order: slot 7, amountSeekBar, goes first, and
        // slot 15, yellowButton, goes last. Adding an id means extending the table, raising the
        // count and placing the new cast at its sorted position.
        super(bindingComponent, root, 0,
            (android.widget.SeekBar) bindings[7],
            (android.widget.TextView) bindings[17],
            (android.widget.LinearLayout) bindings[2],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[14],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[13],
            (android.widget.Button) bindings[16],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[5],
            (android.widget.SeekBar) bindings[12],
            (android.widget.TextView) bindings[1],
            (android.widget.Button) bindings[15]);
        // No setContainedBindings call is made, so hasPendingBindings always returns false and
        // executeBindings has nothing to run.
        setRootTag(root);
    }
}
