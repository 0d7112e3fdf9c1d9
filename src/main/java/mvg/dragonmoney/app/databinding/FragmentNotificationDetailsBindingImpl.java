/*
 * Binds the notification details layout. mapBindings fills a 6-slot array: the toolbar include at
 * 1, then four plain views. The private constructor casts each slot into its field, registers the
 * toolbar and tags the root.
 */
package mvg.dragonmoney.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public class FragmentNotificationDetailsBindingImpl extends FragmentNotificationDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Slots 2 to 5 follow layout order: the time, the detail, the mark-unread button, then the
        // delete button.
        sViewsWithIds.put(R.id.notificationTime, 2);
        sViewsWithIds.put(R.id.notificationDetail, 3);
        sViewsWithIds.put(R.id.markUnreadButton, 4);
        sViewsWithIds.put(R.id.deleteButton, 5);
    }

    public FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the buttons first, so the slots are passed in reverse: 5 delete, 4 mark
        // unread, 3 detail, 2 time.
        super(bindingComponent, root, 0,
            (android.widget.Button) bindings[5],
            (android.widget.Button) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[2],
            (LayoutToolbarBinding) bindings[1]);
        setContainedBindings(this.toolbarLayout);
        setRootTag(root);
    }
}
