package mvg.dragonmoney.app.databinding;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAppInputBinding extends ViewDataBinding {
  @NonNull
  public final View clickableContent;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputParentLayout;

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
