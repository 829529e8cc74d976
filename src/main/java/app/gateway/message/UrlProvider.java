/*
 * Single-method contract for a base address; ServerEnvironment constants implement it.
 */
package app.gateway.message;

public interface UrlProvider {

    String getUrl();


}
