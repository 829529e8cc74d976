package app.session2

import android.content.Context
import app.platform.PreferencesCleaner
import app.session.SessionKeyDao

class SessionKeyStore(private val context: Context) : SessionKeyDao {

    override fun setSessionKey(key: String) {
        PreferencesCleaner.getDefaultPreferences(context)
            .putPreference(SESSION_KEY_PREF, key)
    }

    /**
     * Returns an empty string when no key has been stored, since that is the default passed to
     * getString.
     */
    override fun getSessionKey(): String {
        return PreferencesCleaner.getDefaultPreferences(context)
            .getString(SESSION_KEY_PREF, "") as String
    }

    companion object {
        private const val SESSION_KEY_PREF = "SESSION_KEY_PREF"
    }
}
