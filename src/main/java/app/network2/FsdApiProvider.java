/*
 * Abstraction handing out the FsdApi that repositories such as AcknowledgeRepositoryImpl call.
 */
package app.network2;

public interface FsdApiProvider {
    FsdApi getApi();
}
