/*
 * Holds a nested toolbar binding and a WebView, each fixed once the constructor has stored it.
 */
package mvg.dragonmoney.app.databinding;

import android.view.View;
import android.webkit.WebView;

public abstract class FragmentWebViewBinding extends NoVariablesBinding {
  public final LayoutToolbarBinding toolbarLayout;

  public final WebView webView;

  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding toolbarLayout,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }
}
