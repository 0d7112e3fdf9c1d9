/*
 * Holds fixed references to a form with two SeekBars, two buttons, a LinearLayout and twelve text
 * views, with no nested bindings. The constructor passes the first three arguments to
 * NoVariablesBinding and stores the other seventeen unchanged, so each field keeps whatever view,
 * or null, it was given.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class LayoutLoanCalculatorBinding extends NoVariablesBinding {
  public final SeekBar amountSeekBar;

  public final TextView calculatedResultTextView;

  public final LinearLayout costumerLvlLayout;

  public final TextView customerLvlTextView;

  public final TextView customerLvlTitleTextView;

  public final TextView loanTotalSumTextView;

  public final TextView loanTotalTermTextView;

  public final TextView maxAmountTextView;

  public final TextView maxTermTextView;

  public final TextView minAmountTextView;

  public final TextView minTermTextView;

  public final Button redButton;

  public final TextView setALoanTermTitleTextView;

  public final TextView setALoanTitleTextView;

  public final SeekBar termSeekBar;

  public final TextView titleTextView;

  public final Button yellowButton;

  /**
   * The seventeen view parameters are sorted by field name by character code. That is why
   * customerLvlTextView precedes customerLvlTitleTextView and setALoanTermTitleTextView precedes
   * setALoanTitleTextView. A new view must be inserted at its sorted place both here and in the
   * subclass's super call, or every later argument would land in the wrong field, and the cast
   * there would fail only if the types clash.
   */
  protected LayoutLoanCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar amountSeekBar,
      TextView calculatedResultTextView,
      LinearLayout costumerLvlLayout,
      TextView customerLvlTextView,
      TextView customerLvlTitleTextView,
      TextView loanTotalSumTextView,
      TextView loanTotalTermTextView,
      TextView maxAmountTextView,
      TextView maxTermTextView,
      TextView minAmountTextView,
      TextView minTermTextView,
      Button redButton,
      TextView setALoanTermTitleTextView,
      TextView setALoanTitleTextView,
      SeekBar termSeekBar,
      TextView titleTextView,
      Button yellowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSeekBar = amountSeekBar;
    this.calculatedResultTextView = calculatedResultTextView;
    this.costumerLvlLayout = costumerLvlLayout;
    this.customerLvlTextView = customerLvlTextView;
    this.customerLvlTitleTextView = customerLvlTitleTextView;
    this.loanTotalSumTextView = loanTotalSumTextView;
    this.loanTotalTermTextView = loanTotalTermTextView;
    this.maxAmountTextView = maxAmountTextView;
    this.maxTermTextView = maxTermTextView;
    this.minAmountTextView = minAmountTextView;
    this.minTermTextView = minTermTextView;
    this.redButton = redButton;
    this.setALoanTermTitleTextView = setALoanTermTitleTextView;
    this.setALoanTitleTextView = setALoanTitleTextView;
    this.termSeekBar = termSeekBar;
    this.titleTextView = titleTextView;
    this.yellowButton = yellowButton;
  }
}
