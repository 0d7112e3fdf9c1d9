/*
 * Base binding type for the notification center screen, holding its included toolbar and the
 * RecyclerView of notifications, both stored as passed.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationCenterBinding extends NoVariablesBinding {
  public final RecyclerView notificationItems;

  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView notificationItems,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationItems = notificationItems;
    this.toolbarLayout = toolbarLayout;
  }
}
