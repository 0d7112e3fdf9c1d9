/*
 * Keeps the app's single preferences DataStore, stored as app_settings, and writes the email
 * verification flag to it. init must run before setEmailVerifyProcess or any read of dataStore,
 * since the lateinit property throws until it is set.
 */
package mvg.dragonmoney.app.shared

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val Context.appDataStore by preferencesDataStore(name = "app_settings")

object DataStoreUtils {

    val EMAIL_VERIFY_PROCESS = booleanPreferencesKey("email_verify_process")

    // The SupervisorJob keeps one failed write from cancelling the scope for later writes.
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    lateinit var dataStore: DataStore<Preferences>
        private set

    fun init(context: Context) {
        dataStore = context.appDataStore
    }

    /**
     * The write goes on in the background: callers go on to close the screen they run on.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun setEmailVerifyProcess(newValue: Boolean) {
        // launch returns at once, so a read straight after the call may still see the old value.
        writeScope.launch { dataStore.edit { it[EMAIL_VERIFY_PROCESS] = newValue } }
    }
}
