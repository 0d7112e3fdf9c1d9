/*
 * Base binding type for the main screen. It holds the get money button, an included loan
 * calculator, an included toolbar and four included main buttons for cards, info, loans and
 * settings. The constructor stores each view exactly as it is passed in.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;

public abstract class FragmentMainBinding extends NoVariablesBinding {
  public final Button getMoneyButton;

  public final LayoutLoanCalculatorBinding loanCalculatorLayout;

  /**
   * The four main button fields share LayoutMainButtonBinding, so only the slot order in the
   * constructor call tells them apart.
   */
  public final LayoutMainButtonBinding myCardsButtonLayout;

  public final LayoutMainButtonBinding myInfoButtonLayout;

  public final LayoutMainButtonBinding myLoansButtonLayout;

  public final LayoutMainButtonBinding mySettingsButtonLayout;

  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button getMoneyButton,
      LayoutLoanCalculatorBinding loanCalculatorLayout,
      LayoutMainButtonBinding myCardsButtonLayout,
      LayoutMainButtonBinding myInfoButtonLayout,
      LayoutMainButtonBinding myLoansButtonLayout,
      LayoutMainButtonBinding mySettingsButtonLayout,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getMoneyButton = getMoneyButton;
    this.loanCalculatorLayout = loanCalculatorLayout;
    this.myCardsButtonLayout = myCardsButtonLayout;
    this.myInfoButtonLayout = myInfoButtonLayout;
    this.myLoansButtonLayout = myLoansButtonLayout;
    this.mySettingsButtonLayout = mySettingsButtonLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
