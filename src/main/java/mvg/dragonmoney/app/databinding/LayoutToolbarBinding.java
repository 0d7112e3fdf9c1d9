package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleAndButtonTextView;

  @NonNull
  public final Toolbar toolbarView;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleAndButtonTextView,
      Toolbar toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleAndButtonTextView = titleAndButtonTextView;
    this.toolbarView = toolbarView;
  }
}
