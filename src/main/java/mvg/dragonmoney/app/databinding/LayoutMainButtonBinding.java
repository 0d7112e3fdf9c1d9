/*
 * Holds fixed references to a block made of a LinearLayout, an ImageView and a TextView. The
 * constructor stores them in field-name order after NoVariablesBinding has taken the root.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LayoutMainButtonBinding extends NoVariablesBinding {
  public final ImageView buttonIcImageView;

  public final TextView buttonTextView;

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
