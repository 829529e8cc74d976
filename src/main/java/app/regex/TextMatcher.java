package app.regex;

import cb.l_2;

/**
 * Contract for testing text against a pattern taken from the given source; partialMatch relaxes
 * the full-match requirement.
 */
public interface TextMatcher {

    boolean matches(CharSequence text, l_2 patternSource, boolean partialMatch);
}
