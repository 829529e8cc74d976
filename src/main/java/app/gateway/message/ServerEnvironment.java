/*
 * Selects a gateway base address by deployment tier and region. Each of the eight constants has
 * its own body holding a fixed url field and overriding getUrl to return it, so a caller holding a
 * UrlProvider gets the address without switching on the constant.
 */
package app.gateway.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ServerEnvironment implements UrlProvider {
    /**
     * Passing null picks the marker constructor, which only delegates to the no-argument one; the
     * constants keep no shared state.
     */
    DEV(null) {
        // The field sits in the constant's anonymous subclass, so through the enum type only
        // getUrl reaches it.
        public final String url = "https://gateway.dev.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    EU_TEST(null) {
        public final String url = "https://gateway.test.eu.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    US_TEST(null) {
        public final String url = "https://gateway.test.us.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    US_PERF(null) {
        public final String url = "https://gateway.l1.us.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    EU_STAGING(null) {
        public final String url = "https://gateway.stage.eu.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    US_STAGING(null) {
        public final String url = "https://gateway.stage.us.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    US_PROD(null) {
        public final String url = "https://gateway.us.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    },
    EU_PROD(null) {
        public final String url = "https://gateway.eu.example";

        @Override
        public String getUrl() {
            return this.url;
        }
    };

    private ServerEnvironment() {
    }

    // The marker argument is unused; it only selects this constructor for the constant bodies.
    private ServerEnvironment(DefaultConstructorMarker marker) {
        this();
    }

}
