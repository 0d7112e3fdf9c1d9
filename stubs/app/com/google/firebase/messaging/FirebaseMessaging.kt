/*
 * Stand-in of Firebase Cloud Messaging's FirebaseMessaging, since no Google server can be reached
 * here: getToken hands out one generated token per install, kept in the app's preferences.
 */
package com.google.firebase.messaging

import android.app.AppGlobals
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    val token: Task<String>
        get() {
            val preferences = AppGlobals.getInitialApplication()
                .getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE)
            val token = preferences.getString(TOKEN, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(TOKEN, it).apply() }
            return Tasks.forResult(token)
        }

    companion object {
        private const val TOKEN = "token"
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
