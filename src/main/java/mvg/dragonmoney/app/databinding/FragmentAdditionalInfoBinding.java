/*
 * Base binding type for the additional info screen. It holds the title, the list, the submit
 * button and three included layouts: a toolbar and two app inputs, one for birth day and one for
 * sex. The constructor stores each view exactly as it is passed in. Which found view fills which
 * field is decided by the subclass that calls it.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAdditionalInfoBinding extends NoVariablesBinding {
  public final RecyclerView additionalRecyclerView;

  /**
   * birthDayInputLayout and sexInputLayout share one type, so passing them the wrong way round
   * still compiles.
   */
  public final LayoutAppInputBinding birthDayInputLayout;

  public final LayoutAppInputBinding sexInputLayout;

  public final Button submitButton;

  public final TextView titleTextView;

  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView additionalRecyclerView,
      LayoutAppInputBinding birthDayInputLayout,
      LayoutAppInputBinding sexInputLayout,
      Button submitButton,
      TextView titleTextView,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalRecyclerView = additionalRecyclerView;
    this.birthDayInputLayout = birthDayInputLayout;
    this.sexInputLayout = sexInputLayout;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
    this.toolbarLayout = toolbarLayout;
  }
}
