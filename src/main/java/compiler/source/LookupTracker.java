/*
 * Receives each lookup of a name within a scope, together with the file path, source position and
 * ScopeKind, and reports through isEnabled whether it records them.
 */
package compiler.source;

public interface LookupTracker {
    boolean isEnabled();

    void record(String filePath, SourcePosition position, String scopeFqName, ScopeKind scopeKind, String name);

    /**
     * Singleton that reports itself disabled and discards every record call.
     */
    final class DoNothingLookupTracker implements LookupTracker {
        public static final DoNothingLookupTracker INSTANCE;

        public boolean isEnabled() {
            return false;
        }

        public void record(String filePath, SourcePosition position, String scopeFqName, ScopeKind scopeKind, String name) {
        }

        static {
            DoNothingLookupTracker instance = new DoNothingLookupTracker();
            INSTANCE = instance;
        }
    }
}
