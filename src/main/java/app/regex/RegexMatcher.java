/*
 * Matches text against the national number pattern of a phone-number metadata description,
 * compiling each pattern once through a per-instance cache of up to 100 entries.
 */
package app.regex;

import com.google.i18n.phonenumbers.Phonemetadata.PhoneNumberDesc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatcher implements TextMatcher {
    public final PatternCache patternCache = new PatternCache(100);

    // The pattern must match at the start of the text; a full match is required unless partialMatch is set.
    public static boolean matchPattern(CharSequence text, Pattern pattern, boolean partialMatch) {
        // Example: pattern \d{3} on 1234 passes lookingAt on its first three digits but fails
        // matches, so the result equals partialMatch; on a123 it is false either way.
        Matcher matcher = pattern.matcher(text);
        if (!matcher.lookingAt()) return false;
        return matcher.matches() || partialMatch;
    }

    @Override
    public boolean matches(CharSequence text, PhoneNumberDesc patternSource, boolean partialMatch) {
        String patternString = patternSource.getNationalNumberPattern();
        // An empty pattern matches nothing and is never compiled or cached.
        if (patternString.length() == 0) {
            return false;
        }
        return matchPattern(text, patternCache.getPattern(patternString), partialMatch);
    }

    /**
     * Each call returns a new instance with its own cache.
     */
    public static TextMatcher create() {
        return new RegexMatcher();
    }
}
