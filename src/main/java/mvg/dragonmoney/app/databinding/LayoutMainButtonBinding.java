package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutMainButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonIcImageView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final LinearLayout cardLayout;

  protected LayoutMainButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonIcImageView,
      TextView buttonTextView,
      LinearLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonIcImageView = buttonIcImageView;
    this.buttonTextView = buttonTextView;
    this.cardLayout = cardLayout;
  }
}
