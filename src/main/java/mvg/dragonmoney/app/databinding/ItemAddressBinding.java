package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final FrameLayout contentExpandCollapseButton;

  @NonNull
  public final LinearLayout inputsLayout;

  @NonNull
  public final LayoutAppInputBinding localityInputLayout;

  @NonNull
  public final LayoutAppInputBinding streetInputLayout;

  @NonNull
  public final TextView titleTextView;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView,
      FrameLayout contentExpandCollapseButton,
      LinearLayout inputsLayout,
      LayoutAppInputBinding localityInputLayout,
      LayoutAppInputBinding streetInputLayout,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.contentExpandCollapseButton = contentExpandCollapseButton;
    this.inputsLayout = inputsLayout;
    this.localityInputLayout = localityInputLayout;
    this.streetInputLayout = streetInputLayout;
    this.titleTextView = titleTextView;
  }
}
