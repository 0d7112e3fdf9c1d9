package mvg.dragonmoney.app.shared

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

private val Context.appDataStore by preferencesDataStore(name = "app_settings")

/**
 * The app's preferences; init is called by the Application.
 */
object DataStoreUtils {

    val EMAIL_VERIFY_PROCESS = booleanPreferencesKey("email_verify_process")

    lateinit var dataStore: DataStore<Preferences>
        private set

    fun init(context: Context) {
        dataStore = context.appDataStore
    }

    /**
     * True while an email verification is under way.
     */
    suspend fun setEmailVerifyProcess(newValue: Boolean) {
        dataStore.edit { it[EMAIL_VERIFY_PROCESS] = newValue }
    }
}
