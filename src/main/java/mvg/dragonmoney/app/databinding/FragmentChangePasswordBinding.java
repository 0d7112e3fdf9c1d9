package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final TextView changePasswordTitleTextView;

  @NonNull
  public final LayoutAppInputBinding currentPasswordInputLayout;

  @NonNull
  public final LayoutAppInputBinding newPasswordInputLayout;

  @NonNull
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
