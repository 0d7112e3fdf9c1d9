/*
 * Holds fixed references to a list item whose LinearLayout contains four nested input bindings,
 * alongside a clickable FrameLayout, a title and an arrow image. Every field is final and is set
 * once by the constructor.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemWorkBinding extends NoVariablesBinding {
  public final LayoutAppInputBinding addressInputLayout;

  public final ImageView arrowImageView;

  public final FrameLayout contentExpandCollapseButton;

  public final LinearLayout inputsLayout;

  public final LayoutAppInputBinding nameInputLayout;

  public final LayoutAppInputBinding professionInputLayout;

  public final TextView titleTextView;

  public final LayoutAppInputBinding wagesInputLayout;

  /**
   * Parameters come in field-name order: addressInputLayout, arrowImageView,
   * contentExpandCollapseButton, inputsLayout, nameInputLayout, professionInputLayout,
   * titleTextView, wagesInputLayout. A subclass must pass its casts in exactly this sequence.
   */
  protected ItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding addressInputLayout,
      ImageView arrowImageView,
      FrameLayout contentExpandCollapseButton,
      LinearLayout inputsLayout,
      LayoutAppInputBinding nameInputLayout,
      LayoutAppInputBinding professionInputLayout,
      TextView titleTextView,
      LayoutAppInputBinding wagesInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInputLayout = addressInputLayout;
    this.arrowImageView = arrowImageView;
    this.contentExpandCollapseButton = contentExpandCollapseButton;
    this.inputsLayout = inputsLayout;
    this.nameInputLayout = nameInputLayout;
    this.professionInputLayout = professionInputLayout;
    this.titleTextView = titleTextView;
    this.wagesInputLayout = wagesInputLayout;
  }
}
