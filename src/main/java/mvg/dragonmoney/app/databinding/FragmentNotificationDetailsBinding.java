package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button markUnreadButton;

  @NonNull
  public final TextView notificationDetail;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentNotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton,
      Button markUnreadButton,
      TextView notificationDetail,
      TextView notificationTime,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.markUnreadButton = markUnreadButton;
    this.notificationDetail = notificationDetail;
    this.notificationTime = notificationTime;
    this.toolbarLayout = toolbarLayout;
  }
}
