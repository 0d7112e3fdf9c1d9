/*
 * Fragment helpers that put a fragment into R.id.container, set up the shared toolbar layout and
 * hide the soft keyboard.
 */
package mvg.dragonmoney.app.shared

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import mvg.dragonmoney.app.R
import mvg.dragonmoney.app.databinding.LayoutToolbarBinding

fun Fragment.openFragment(fragmentToOpen: Fragment, addToBackStack: Boolean = false,
                          replace: Boolean = false) {
    // By default the new fragment is added over the ones already in the container, and they stay
    // below it. With replace, they are removed. Without addToBackStack, back does not undo the
    // change.
    requireActivity().supportFragmentManager.commit {
        if (replace) replace(R.id.container, fragmentToOpen) else add(R.id.container, fragmentToOpen)
        if (addToBackStack) addToBackStack(null)
    }
}

/**
 * The home screen shows the logo; any other screen gets a back button unless told otherwise.
 * The notification bell of the menu shows only where isNotificationVisible is set.
 */
fun Fragment.setupToolbar(
    toolbarLayout: LayoutToolbarBinding,
    title: String? = null,
    isLogoVisible: Boolean = false,
    hasBackButton: Boolean = !isLogoVisible,
    hasExit: Boolean = false,
    onExitListener: (() -> Unit)? = null,
    menuRes: Int? = null,
    isMenuVisible: Boolean = true,
    isNotificationVisible: Boolean = false,
    onMenuItemClick: ((MenuItem) -> Unit)? = null
) = with(toolbarLayout.toolbarView) {
    title?.let { toolbarLayout.titleAndButtonTextView.text = it }
    if (isLogoVisible) setLogo(R.drawable.ic_logo)
    if (hasBackButton) {
        setNavigationIcon(R.drawable.abc_ic_ab_back_material)
        // Back goes through the dispatcher, so callbacks registered with it see the press before
        // the activity does.
        setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
    if (isMenuVisible && menuRes != null) inflateMenu(menuRes)
    // The lookup runs after inflating, so a menu that has the bell hides it unless
    // isNotificationVisible is set. With no such item, findItem gives null and nothing changes.
    menu.findItem(R.id.notification_center)?.isVisible = isNotificationVisible
    if (hasExit) {
        // The exit item comes after any inflated items and is always shown as an action. Its own
        // listener consumes its clicks.
        menu.add(android.R.string.cancel).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener {
                onExitListener?.invoke()
                true
            }
    }
    // Every other item's click comes here and counts as handled, even when onMenuItemClick is
    // null.
    setOnMenuItemClickListener {
        onMenuItemClick?.invoke(it)
        true
    }
}

fun hideKeyboard(fragment: Fragment) {
    // Returns without effect when the fragment has no view yet, or no longer has one.
    val view = fragment.view ?: return
    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
