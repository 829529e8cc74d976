package termsmodel

/**
 * Whether the user accepted the terms (EULA), and the address of the terms page.
 */
data class TermsAndConditionsInfo(
    val hasAccepted: Boolean,
    val url: String
)
