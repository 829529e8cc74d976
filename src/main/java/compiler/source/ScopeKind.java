/*
 * Marks the scope passed to LookupTracker.record as either a package or a classifier.
 */
package compiler.source;

public enum ScopeKind {
    PACKAGE,
    CLASSIFIER;

    private ScopeKind() {
    }
}
