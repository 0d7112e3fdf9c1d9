package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLoanCalculatorBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar amountSeekBar;

  @NonNull
  public final TextView calculatedResultTextView;

  @NonNull
  public final LinearLayout costumerLvlLayout;

  @NonNull
  public final TextView customerLvlTextView;

  @NonNull
  public final TextView customerLvlTitleTextView;

  @NonNull
  public final TextView loanTotalSumTextView;

  @NonNull
  public final TextView loanTotalTermTextView;

  @NonNull
  public final TextView maxAmountTextView;

  @NonNull
  public final TextView maxTermTextView;

  @NonNull
  public final TextView minAmountTextView;

  @NonNull
  public final TextView minTermTextView;

  @NonNull
  public final Button redButton;

  @NonNull
  public final TextView setALoanTermTitleTextView;

  @NonNull
  public final TextView setALoanTitleTextView;

  @NonNull
  public final SeekBar termSeekBar;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button yellowButton;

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
