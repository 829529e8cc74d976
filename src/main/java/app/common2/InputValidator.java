/*
 * Declares checks on one input string and on a username, password and domain name taken together.
 */
package app.common2;

public interface InputValidator {
    boolean isValid(String input);

    boolean isValidCombination(String username, String password, String domainName);
}
