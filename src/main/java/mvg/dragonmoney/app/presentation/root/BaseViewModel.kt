/*
 * Is the base of every view model. It runs API calls in viewModelScope and sorts each result into
 * success, server error, network error or a phrase-keyed error message. It posts these as LiveData
 * events that the screen observes. It also loads UI phrases by key and drives a resend countdown
 * that all subclasses share.
 */
package mvg.dragonmoney.app.presentation.root

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mvg.dragonmoney.app.data.api.SettingsApi
import mvg.dragonmoney.app.data.api.errorAs
import mvg.dragonmoney.app.data.models.http.ErrorDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Injected lazily through Koin, so the first use needs the app module loaded.
     */
    protected val settingsApi: SettingsApi by inject()

    /**
     * The four Event LiveData fields deliver each value once, so a rotated or newly opened screen
     * does not show an old error or message again.
     */
    val mServerErrorLiveData = EventLiveData<Unit>()
    val mNetworkErrorLiveData = EventLiveData<Unit>()
    val mMessageLiveData = EventLiveData<String>()
    val mErrorMessageLiveData = EventLiveData<String>()
    val mIsLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Keys map to the phrase text. A new map replaces the old one on each load.
     */
    val phrasesFlow = MutableLiveData<HashMap<String, String>>()

    // the resend timer: true while it runs, and its countdown as m:ss
    val timerLiveData = MutableLiveData<Boolean>()
    val timerTextLiveData = MutableLiveData<String>()
    /**
     * Holds the running countdown so that a restart can cancel it.
     */
    private var timerJob: Job? = null

    /**
     * Sends all keys in one request, comma-joined; ["a","b"] becomes "a,b". The answer is copied
     * into a HashMap before it is posted.
     */
    fun getPhrases(keys: List<String>) =
        request({ settingsApi.getPhrases(keys.joinToString(",")) }) { phrasesFlow.value = HashMap(it) }

    /**
     * A phrase that can't be had is shown as its key.
     */
    suspend fun getPhraseSync(key: String): String = try {
        // A non-2xx answer has no body, so it also falls back to the key. Errors other than
        // IOException reach the caller.
        settingsApi.getPhrases(key).body()?.get(key) ?: key
    } catch (e: IOException) {
        key
    }

    /**
     * Error texts are phrases too, looked up by the key the server returns.
     */
    suspend fun getErrorByKey(key: String) = getPhraseSync(key)

    /**
     * Yields an empty string when the setting is absent or the call fails with a non-2xx. An
     * IOException is not caught here.
     */
    suspend fun getChatUrl(): String =
        settingsApi.getSettings(CHAT_URL).body()?.get(CHAT_URL).orEmpty()

    fun startTimer() {
        // Cancelling first keeps two countdowns from writing the text at once. A cancelled one
        // never sets timerLiveData to false, but the new one sets it to true right away.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            timerLiveData.value = true
            for (seconds in TIMER_SECONDS downTo 1) {
                // Formats as minutes:seconds. At 60 that is 60/60=1 and 60%60=0, giving "1:00"; 59
                // gives "0:59"; the last text shown is "0:01".
                timerTextLiveData.value = "%d:%02d".format(seconds / 60, seconds % 60)
                // Each step waits a second, so timerLiveData turns false about TIMER_SECONDS
                // seconds after the start.
                delay(1000)
            }
            timerLiveData.value = false
        }
    }

    /**
     * Unwraps the body for callers that only need the payload. The cast is unchecked, so T must
     * match what the call returns.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> request(
        call: suspend () -> Response<T>,
        onError: suspend (Response<T>) -> Unit = { showErrorDetail(it) },
        onSuccess: suspend (T) -> Unit
    ) = requestResponse(call, onError) { onSuccess(it.body() as T) }

    /**
     * Shows loading around the call; a failed connection is a network error, a 5xx a server error
     * and any other failure goes to onError.
     */
    protected fun <T> requestResponse(
        call: suspend () -> Response<T>,
        onError: suspend (Response<T>) -> Unit = { showErrorDetail(it) },
        onSuccess: suspend (Response<T>) -> Unit
    ) = viewModelScope.launch {
        // Set on the main thread before the call, so the spinner shows even when the call fails at
        // once.
        mIsLoadingLiveData.value = true
        try {
            val response = call()
            when {
                // Checked in this order: a 2xx goes to onSuccess, any 5xx to the server error
                // event, and anything else (4xx, 3xx) to onError.
                response.isSuccessful -> onSuccess(response)
                response.code() >= 500 -> mServerErrorLiveData.value = Unit
                else -> onError(response)
            }
        } catch (e: IOException) {
            // Only IOException is caught, so other exceptions escape after the finally block has
            // run.
            mNetworkErrorLiveData.value = Unit
        } finally {
            // Runs on success, failure and coroutine cancellation alike, so loading never stays
            // on.
            mIsLoadingLiveData.value = false
        }
    }

    private suspend fun showErrorDetail(response: Response<*>) {
        // When the error body cannot be read as ErrorDetail, or it has no detail, the generic
        // unknown_error phrase is shown. An unlooked-up key is shown as itself.
        mErrorMessageLiveData.value =
            getErrorByKey(response.errorAs<ErrorDetail>()?.detail ?: UNKNOWN_ERROR)
    }

    companion object {
        /**
         * Length of the resend countdown in seconds.
         */
        const val TIMER_SECONDS = 60
        private const val CHAT_URL = "chat_url"
        private const val UNKNOWN_ERROR = "unknown_error"
    }
}
