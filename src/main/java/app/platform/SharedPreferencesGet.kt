@file:JvmName("SharedPreferencesGet")

package app.platform

import android.content.SharedPreferences

/**
 * Reads a String, Int, Boolean, Float or Long value, the types PreferencesCleaner.putPreference
 * writes. An unset key gives defaultValue, or else "", 0, false, 0f or 0L.
 */
inline fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T =
	when (T::class) {
		String::class -> (getString(key, defaultValue as String?) ?: "") as T
		Int::class -> getInt(key, defaultValue as Int? ?: 0) as T
		Boolean::class -> getBoolean(key, defaultValue as Boolean? ?: false) as T
		Float::class -> getFloat(key, defaultValue as Float? ?: 0f) as T
		Long::class -> getLong(key, defaultValue as Long? ?: 0L) as T
		else -> throw UnsupportedOperationException("Not yet implemented")
	}
