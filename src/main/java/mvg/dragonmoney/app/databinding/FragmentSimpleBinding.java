package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSimpleBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppInputBinding inputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppInputBinding inputLayout,
      Button submitButton,
      TextView titleTextView,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }
}
