/*
 * Holds fixed references to an input block: a Material TextInputLayout, the TextInputEditText
 * inside it, and a plain View field. The screen and item bindings embed this binding for each of
 * their inputs.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutAppInputBinding extends NoVariablesBinding {
  public final View clickableContent;

  public final TextInputEditText input;

  public final TextInputLayout inputParentLayout;

  /**
   * Parameters follow field-name order, which differs from the layout order used by the subclass's
   * slots.
   */
  protected LayoutAppInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableContent,
      TextInputEditText input,
      TextInputLayout inputParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableContent = clickableContent;
    this.input = input;
    this.inputParentLayout = inputParentLayout;
  }
}
