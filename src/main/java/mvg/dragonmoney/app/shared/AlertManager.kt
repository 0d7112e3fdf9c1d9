package mvg.dragonmoney.app.shared

import android.widget.TextView
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

enum class AlertStyle(val color: Int) {
    ALERT_ERROR(0xFFC62828.toInt()),
    ALERT_SUCCESS(0xFF2E7D32.toInt())
}

/**
 * Shows one alert at a time in alertView and hides it after a delay; a new alert replaces the one
 * shown.
 */
class AlertManager(private val alertView: TextView) {

    private var hideJob: Job? = null

    fun showAlert(style: AlertStyle, text: String, scope: CoroutineScope) {
        hideJob?.cancel()
        alertView.text = text
        alertView.setBackgroundColor(style.color)
        alertView.isVisible = true
        hideJob = scope.launch {
            delay(SHOW_TIME_MS)
            alertView.isVisible = false
        }
    }

    companion object {
        const val SHOW_TIME_MS = 3000L
    }
}
