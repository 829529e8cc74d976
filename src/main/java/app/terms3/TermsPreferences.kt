/*
 * Persists the terms-and-conditions state, an accepted flag and a terms URL, in its own named
 * preferences store and serves it through TermsDao. Every read and write looks the store up again
 * through PreferencesCleaner, so no preferences handle is kept between calls. getTermsInfo builds
 * a TermsAndConditionsInfo from two separate reads, and setTermsInfo splits one back into two
 * separate writes.
 */
package app.terms3

import android.content.Context
import termsmodel.TermsAndConditionsInfo
import app.platform.PreferencesCleaner
import app.platform.get
import termsdb.TermsDao

class TermsPreferences(private val context: Context) : TermsDao {
	override fun getTermsInfo() = TermsAndConditionsInfo(readAccepted(), readUrl())

	override fun setTermsInfo(termsAndConditionsInfo: TermsAndConditionsInfo) {
		setAccepted(termsAndConditionsInfo.hasAccepted)
		saveUrl(termsAndConditionsInfo.url)
	}

	override fun setAccepted(value: Boolean) {
		PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getNamedPreferences(context, TermsPreferences.preferencesName), KEY_HAS_ACCEPTED, value)
	}

	fun saveUrl(value: String) {
		PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getNamedPreferences(context, TermsPreferences.preferencesName), KEY_URL_TERMS_AND_CONDITIONS, value)
	}

	/**
	 * The Boolean type argument here must match the type that setAccepted writes under the same
	 * key.
	 */
	fun readAccepted() = PreferencesCleaner.instance.getNamedPreferences(context, TermsPreferences.preferencesName).get<Boolean>(key = KEY_HAS_ACCEPTED)

	fun readUrl() = PreferencesCleaner.instance.getNamedPreferences(context, TermsPreferences.preferencesName).get<String>(key = KEY_URL_TERMS_AND_CONDITIONS)

	companion object {
		private const val preferencesName = "TermsAndConditionsPreferences"
		private const val KEY_URL_TERMS_AND_CONDITIONS = "urlTermsAndConditions"
		private const val KEY_HAS_ACCEPTED = "hasAccepted"
	}
}
