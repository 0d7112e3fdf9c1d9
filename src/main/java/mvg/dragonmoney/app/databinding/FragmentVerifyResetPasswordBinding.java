package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppInputBinding codeInputLayout;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TextView resetPasswordTitleTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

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
