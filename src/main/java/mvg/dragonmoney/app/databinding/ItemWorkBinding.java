package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWorkBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppInputBinding addressInputLayout;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final FrameLayout contentExpandCollapseButton;

  @NonNull
  public final LinearLayout inputsLayout;

  @NonNull
  public final LayoutAppInputBinding nameInputLayout;

  @NonNull
  public final LayoutAppInputBinding professionInputLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LayoutAppInputBinding wagesInputLayout;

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
