/*
 * Holds fixed references to the views of a code entry screen: nested bindings for the toolbar and
 * the code input, two buttons and two text views. A subclass locates the views, and the
 * constructor stores them once, after handing the first three arguments to NoVariablesBinding.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentPhoneVerifyBinding extends NoVariablesBinding {
  public final LayoutAppInputBinding codeInputLayout;

  public final Button resendCodeButton;

  public final TextView subTitleTextView;

  public final Button submitButton;

  public final LayoutToolbarBinding toolbarLayout;

  public final TextView verifyPhoneTitleText;

  /**
   * Parameters follow field-name order by character code, so subTitleTextView precedes
   * submitButton; a caller has to match this order rather than the layout's.
   */
  protected FragmentPhoneVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding codeInputLayout,
      Button resendCodeButton,
      TextView subTitleTextView,
      Button submitButton,
      LayoutToolbarBinding toolbarLayout,
      TextView verifyPhoneTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputLayout = codeInputLayout;
    this.resendCodeButton = resendCodeButton;
    this.subTitleTextView = subTitleTextView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
    this.verifyPhoneTitleText = verifyPhoneTitleText;
  }
}
