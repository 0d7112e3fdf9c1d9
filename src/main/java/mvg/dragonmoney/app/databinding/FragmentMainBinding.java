package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button getMoneyButton;

  @NonNull
  public final LayoutLoanCalculatorBinding loanCalculatorLayout;

  @NonNull
  public final LayoutMainButtonBinding myCardsButtonLayout;

  @NonNull
  public final LayoutMainButtonBinding myInfoButtonLayout;

  @NonNull
  public final LayoutMainButtonBinding myLoansButtonLayout;

  @NonNull
  public final LayoutMainButtonBinding mySettingsButtonLayout;

  @NonNull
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
