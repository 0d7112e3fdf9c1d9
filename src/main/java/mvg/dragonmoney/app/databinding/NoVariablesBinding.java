package mvg.dragonmoney.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the data binding compiler writes into each binding of a layout that has views and included
 * layouts but no variables: the included layouts are contained bindings, rebound with this one.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
  private ViewDataBinding[] containedBindings = {};

  protected NoVariablesBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  protected void setContainedBindings(ViewDataBinding... bindings) {
    containedBindings = bindings;
    for (ViewDataBinding binding : bindings) {
      setContainedBinding(binding);
    }
  }

  @Override
  public void invalidateAll() {
    for (ViewDataBinding binding : containedBindings) {
      binding.invalidateAll();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    for (ViewDataBinding binding : containedBindings) {
      if (binding.hasPendingBindings()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    for (ViewDataBinding binding : containedBindings) {
      executeBindingsOn(binding);
    }
  }
}
