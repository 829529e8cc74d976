package presentation;

import environment.ServerMode;

/**
 * The debug menu's presenter: feature overrides and the server choice.
 */
public interface ModuleRegistration {

    void toggleFeature();

    String selectedServer();

    String[] serverNames();

    /**
     * @param index the server's position in serverNames; only SPECIFIC reads it
     */
    void selectServer(ServerMode mode, int index);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 2 of the mask leaves the index at its default, 0.
         */
        public static void selectServer$default(ModuleRegistration registration, ServerMode mode, int index, int mask, Object marker) {
            registration.selectServer(mode, (mask & 2) != 0 ? 0 : index);
        }
    }
}
