// Stand-in for WebEngage's configuration (not served): it holds the key that it is built with.
package com.webengage.sdk.android;

public final class WebEngageConfig {
    public final String webEngageKey;

    private WebEngageConfig(String webEngageKey) {
        this.webEngageKey = webEngageKey;
    }

    public static final class Builder {
        private String webEngageKey;

        public Builder setWebEngageKey(String webEngageKey) {
            this.webEngageKey = webEngageKey;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(webEngageKey);
        }
    }
}
