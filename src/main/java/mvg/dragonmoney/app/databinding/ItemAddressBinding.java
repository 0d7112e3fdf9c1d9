/*
 * Holds fixed references to a list item made of a clickable FrameLayout, a title, an arrow image
 * and a LinearLayout that contains two nested input bindings. The constructor stores each argument
 * as given after handing the first three to NoVariablesBinding.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemAddressBinding extends NoVariablesBinding {
  public final ImageView arrowImageView;

  public final FrameLayout contentExpandCollapseButton;

  public final LinearLayout inputsLayout;

  public final LayoutAppInputBinding localityInputLayout;

  public final LayoutAppInputBinding streetInputLayout;

  public final TextView titleTextView;

  /**
   * Arguments follow field-name order, with localityInputLayout before streetInputLayout, and that
   * order is independent of where the views sit in the layout.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView,
      FrameLayout contentExpandCollapseButton,
      LinearLayout inputsLayout,
      LayoutAppInputBinding localityInputLayout,
      LayoutAppInputBinding streetInputLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.contentExpandCollapseButton = contentExpandCollapseButton;
    this.inputsLayout = inputsLayout;
    this.localityInputLayout = localityInputLayout;
    this.streetInputLayout = streetInputLayout;
    this.titleTextView = titleTextView;
  }
}
