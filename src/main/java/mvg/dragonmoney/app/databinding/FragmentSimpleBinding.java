/*
 * Holds fixed references to a screen built from a title, a submit button and two nested bindings,
 * one for the toolbar and one for an input. The constructor stores each argument as given, so a
 * null argument stays null in its field.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentSimpleBinding extends NoVariablesBinding {
  public final LayoutAppInputBinding inputLayout;

  public final Button submitButton;

  public final TextView titleTextView;

  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Arguments come in field-name order, not layout order: inputLayout, submitButton,
   * titleTextView, toolbarLayout.
   */
  protected FragmentSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding inputLayout,
      Button submitButton,
      TextView titleTextView,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }
}
