/*
 * Keeps one session key string in the default preferences from PreferencesCleaner, under a fixed
 * preference name.
 */
package app.session2

import android.content.Context
import app.platform.PreferencesCleaner
import session.SessionKeyDao

class SessionKeyStore(private val context: Context) : SessionKeyDao {

    override fun setSessionKey(key: String) {
        PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getDefaultPreferences(context),
            SESSION_KEY_PREF, key)
    }

    override fun getSessionKey(): String {
        // When no key has been stored, the default given to getString is returned.
        return PreferencesCleaner.instance.getDefaultPreferences(context)
            .getString(SESSION_KEY_PREF, "") as String
    }

    companion object {
        private const val SESSION_KEY_PREF = "SESSION_KEY_PREF"
    }
}
