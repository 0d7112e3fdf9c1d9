/*
 * Base binding type for the notification details screen. It holds the time and detail text views,
 * the mark-unread and delete buttons, and an included toolbar. The constructor stores each view
 * exactly as it is passed in.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentNotificationDetailsBinding extends NoVariablesBinding {
  /**
   * The two buttons share a type, as do the two text views, so a swapped argument compiles but
   * binds the wrong view.
   */
  public final Button deleteButton;

  public final Button markUnreadButton;

  public final TextView notificationDetail;

  public final TextView notificationTime;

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
