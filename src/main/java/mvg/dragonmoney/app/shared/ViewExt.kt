package mvg.dragonmoney.app.shared

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

private const val DISABLE_TIME_MS = 500L

/**
 * Disables the view for a moment, so that a double tap acts once.
 */
fun View.forWhileDisable(view: View = this) {
    view.isEnabled = false
    view.postDelayed({ view.isEnabled = true }, DISABLE_TIME_MS)
}

fun View.setSingleOnClickListener(onClick: (View) -> Unit) {
    setOnClickListener {
        it.forWhileDisable()
        onClick(it)
    }
}

fun TextInputLayout.showError(text: String) {
    error = text
}

fun TextInputLayout.hideError() {
    error = null
    isErrorEnabled = false
}

/**
 * The field still shows text set from code, but takes no typing or focus.
 */
fun EditText.disableEditing() {
    isFocusable = false
    isFocusableInTouchMode = false
    isCursorVisible = false
}

fun disableContent(editText: EditText) = editText.disableEditing()
