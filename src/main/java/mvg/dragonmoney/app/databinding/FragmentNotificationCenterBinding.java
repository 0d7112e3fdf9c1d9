package mvg.dragonmoney.app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView notificationItems;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationItems,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationItems = notificationItems;
    this.toolbarLayout = toolbarLayout;
  }
}
