/*
 * Holds fixed references to an AppCompat Toolbar and a TextView. The screen bindings embed this
 * binding as their nested toolbar.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

public abstract class LayoutToolbarBinding extends NoVariablesBinding {
  public final TextView titleAndButtonTextView;

  public final Toolbar toolbarView;

  /**
   * Parameters follow field-name order, so the TextView comes before the Toolbar even though the
   * layout gives the Toolbar the lower slot.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleAndButtonTextView,
      Toolbar toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleAndButtonTextView = titleAndButtonTextView;
    this.toolbarView = toolbarView;
  }
}
