/*
 * Base binding type for the change password screen. It holds the title, the submit button, an
 * included toolbar and two app inputs, one for the current password and one for the new one. The
 * constructor stores each view exactly as it is passed in.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentChangePasswordBinding extends NoVariablesBinding {
  public final Button changePasswordButton;

  public final TextView changePasswordTitleTextView;

  /**
   * Both password inputs share one type, so a swapped argument compiles but binds the wrong field.
   */
  public final LayoutAppInputBinding currentPasswordInputLayout;

  public final LayoutAppInputBinding newPasswordInputLayout;

  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePasswordButton,
      TextView changePasswordTitleTextView,
      LayoutAppInputBinding currentPasswordInputLayout,
      LayoutAppInputBinding newPasswordInputLayout,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordButton = changePasswordButton;
    this.changePasswordTitleTextView = changePasswordTitleTextView;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
