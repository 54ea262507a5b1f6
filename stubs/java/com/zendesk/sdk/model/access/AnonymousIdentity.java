/*
 * Stand-in for com.zendesk.sdk.model.access.AnonymousIdentity of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28: a user known only by the optional
 * name and e-mail given to its builder.
 */
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {

    private final String name;
    private final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
