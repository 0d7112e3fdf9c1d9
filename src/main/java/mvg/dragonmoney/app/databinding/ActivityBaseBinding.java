/*
 * Base binding type for the activity_base layout; it declares no view fields of its own.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;

public abstract class ActivityBaseBinding extends NoVariablesBinding {
  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
