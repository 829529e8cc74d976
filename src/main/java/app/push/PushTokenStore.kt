/*
 * Implements PushTokenDao over a named shared preferences file reached through PreferencesCleaner.
 * setPushToken writes the token under a single key, and getPushToken reads it back from the same
 * file and key.
 */
package app.push

import android.content.Context
import app.platform.PreferencesCleaner
import app.pushtoken.PushTokenDao
import kotlin.reflect.KClass

/**
 * Stores and loads the push token in shared preferences.
 */
internal class PushTokenStore(private val context: Context) : PushTokenDao {
    override fun getPushToken(): String {
        val pushTokenPreferences = PreferencesCleaner.instance.getNamedPreferences(context, PUSH_TOKEN_PREFERENCES)

        // Typed read of the stored value, selected by the requested type
        val type: KClass<*> = String::class
        // Because type is fixed to String::class, the String branch runs, and a token that was
        // never stored comes back as an empty string.
        return when (type) {
            String::class -> pushTokenPreferences.getString(PUSH_TOKEN, "") as String
            Int::class -> pushTokenPreferences.getInt(PUSH_TOKEN, -1) as String
            Boolean::class -> pushTokenPreferences.getBoolean(PUSH_TOKEN, false) as String
            Float::class -> pushTokenPreferences.getFloat(PUSH_TOKEN, -1f) as String
            Long::class -> pushTokenPreferences.getLong(PUSH_TOKEN, -1L) as String
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    override fun setPushToken(token: String) {
        PreferencesCleaner.instance.putPreference(
            PreferencesCleaner.instance.getNamedPreferences(context, PUSH_TOKEN_PREFERENCES),
            PUSH_TOKEN,
            token
        )
    }

    /**
     * Changing either name points reads at a different file or key, so tokens stored earlier are
     * no longer found.
     */
    companion object {
        const val PUSH_TOKEN_PREFERENCES = "PushTokenPreferences"
        const val PUSH_TOKEN = "PushToken"
    }
}
