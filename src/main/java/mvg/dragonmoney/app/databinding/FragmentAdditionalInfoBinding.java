package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAdditionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView additionalRecyclerView;

  @NonNull
  public final LayoutAppInputBinding birthDayInputLayout;

  @NonNull
  public final LayoutAppInputBinding sexInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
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
