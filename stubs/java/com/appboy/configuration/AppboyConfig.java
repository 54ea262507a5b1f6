/*
 * Stand-in for com.appboy.configuration.AppboyConfig of the Appboy (Braze) SDK, which no registry
 * here serves at a version that works with support library 28. It holds the settings the app
 * builds, for Appboy.configure.
 */
package com.appboy.configuration;

public class AppboyConfig {

    private final String apiKey;
    private final String defaultNotificationChannelName;

    private AppboyConfig(Builder builder) {
        this.apiKey = builder.apiKey;
        this.defaultNotificationChannelName = builder.defaultNotificationChannelName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDefaultNotificationChannelName() {
        return defaultNotificationChannelName;
    }

    public static class Builder {
        private String apiKey;
        private String defaultNotificationChannelName;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setDefaultNotificationChannelName(String name) {
            this.defaultNotificationChannelName = name;
            return this;
        }

        public AppboyConfig build() {
            return new AppboyConfig(this);
        }
    }
}
