/*
 * Declares the typed view holder for the item_pay_account layout. Its public final fields hold the
 * layout's views, and two of them are child bindings for included layout_app_input layouts. Every
 * static inflate and bind method ends in a data-binding library call, which returns an
 * ItemPayAccountBinding for that layout with these fields already filled.
 */
package mvg.dragonmoney.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mvg.dragonmoney.app.R;

public abstract class ItemPayAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final LayoutAppInputBinding bankAccountInputLayout;

  @NonNull
  public final LayoutAppInputBinding bankInputLayout;

  @NonNull
  public final View contentExpandCollapseButton;

  @NonNull
  public final LinearLayout inputsLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only subclasses call this, passing views that are already located; _localFieldCount tells the
   * superclass how many observed local fields the subclass tracks.
   */
  protected ItemPayAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, LayoutAppInputBinding bankAccountInputLayout,
      LayoutAppInputBinding bankInputLayout, View contentExpandCollapseButton,
      LinearLayout inputsLayout, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.bankAccountInputLayout = bankAccountInputLayout;
    this.bankInputLayout = bankInputLayout;
    this.contentExpandCollapseButton = contentExpandCollapseButton;
    this.inputsLayout = inputsLayout;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component registered as the library default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pay_account against root, attaches it only when
    // attachToRoot is true, and returns the binding created for the inflated tree.
    return ViewDataBinding.<ItemPayAccountBinding>inflateInternal(inflater, R.layout.item_pay_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ItemPayAccountBinding>inflateInternal(inflater, R.layout.item_pay_account, null, false, component);
  }

  public static ItemPayAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from item_pay_account; the cast
    // holds because the layout id is fixed to that layout.
    return (ItemPayAccountBinding)bind(component, view, R.layout.item_pay_account);
  }
}
