/*
 * Holds fixed references to a password reset code screen: a title, a subtitle, submit and resend
 * buttons, and nested toolbar and code input bindings. The constructor forwards the first three
 * arguments to NoVariablesBinding and stores the rest unchanged.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentVerifyResetPasswordBinding extends NoVariablesBinding {
  public final LayoutAppInputBinding codeInputLayout;

  public final Button resendCodeButton;

  public final TextView resetPasswordTitleTextView;

  public final TextView subTitleTextView;

  public final Button submitButton;

  public final LayoutToolbarBinding toolbarLayout;

  /**
   * Parameters are sorted by field name, so resetPasswordTitleTextView precedes subTitleTextView
   * and toolbarLayout comes last; a new view has to be inserted at its sorted place here and in
   * the subclass's super call.
   */
  protected FragmentVerifyResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding codeInputLayout,
      Button resendCodeButton,
      TextView resetPasswordTitleTextView,
      TextView subTitleTextView,
      Button submitButton,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputLayout = codeInputLayout;
    this.resendCodeButton = resendCodeButton;
    this.resetPasswordTitleTextView = resetPasswordTitleTextView;
    this.subTitleTextView = subTitleTextView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
  }
}
