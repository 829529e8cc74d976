/*
 * Contract for checking text against the pattern held in a phone-number metadata description, with
 * a flag that allows a partial match.
 */
package app.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

public interface TextMatcher {

    boolean matches(CharSequence text, PhoneNumberDesc patternSource, boolean partialMatch);
}
