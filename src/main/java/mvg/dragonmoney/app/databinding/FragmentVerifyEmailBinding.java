package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppInputBinding codeInputLayout;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView verifyEmailTitleText;

  protected FragmentVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding codeInputLayout,
      Button resendCodeButton,
      TextView subTitleTextView,
      Button submitButton,
      LayoutToolbarBinding toolbarLayout,
      TextView verifyEmailTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputLayout = codeInputLayout;
    this.resendCodeButton = resendCodeButton;
    this.subTitleTextView = subTitleTextView;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
    this.verifyEmailTitleText = verifyEmailTitleText;
  }
}
