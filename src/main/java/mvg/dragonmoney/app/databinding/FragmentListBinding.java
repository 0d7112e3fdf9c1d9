/*
 * Base binding type for a screen made of an included toolbar and a RecyclerView; the constructor
 * stores both as passed.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBinding extends NoVariablesBinding {
  public final RecyclerView recyclerView;

  public final LayoutToolbarBinding toolbarLayout;

  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      LayoutToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }
}
