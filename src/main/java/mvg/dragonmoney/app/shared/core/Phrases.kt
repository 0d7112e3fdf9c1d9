/*
 * Puts texts and settings from a key-to-text map onto text views and input hints. A key missing
 * from the map leaves the view as it was.
 */
package mvg.dragonmoney.app.shared.core

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import mvg.dragonmoney.app.shared.convertToDecimalAmount

/**
 * A missing key leaves the text as it is; a value is added after the phrase and a space.
 */
fun HashMap<String, String>.setPhraseOnText(key: String, textView: TextView, value: String? = null) {
    this[key]?.let { textView.text = if (value == null) it else "$it $value" }
}

fun setPhraseOnText(map: HashMap<String, String>, key: String, textView: TextView) =
    map.setPhraseOnText(key, textView)

fun HashMap<String, String>.setPhraseOnHint(key: String, textInputLayout: TextInputLayout) {
    this[key]?.let { textInputLayout.hint = it }
}

fun setAmountOnText(settings: HashMap<String, String>, key: String, textView: TextView) {
    // Parses, then formats: "50000.00" gives 50000, which gives "50,000". A value that is not a
    // number throws NumberFormatException.
    settings[key]?.let { textView.text = it.convertToDecimalAmount().convertToDecimalAmount() }
}

fun setTermOnText(settings: HashMap<String, String>, key: String, daysText: String, textView: TextView) {
    // A term of "5" with daysText "days" shows as "5 days".
    settings[key]?.let { textView.text = "$it $daysText" }
}
