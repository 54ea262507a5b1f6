/*
 * Stand-in for com.appsflyer.AppsFlyerProperties of the AppsFlyer SDK, which no registry here
 * serves at a version that works with support library 28. Only the e-mail hashing types.
 */
package com.appsflyer;

public class AppsFlyerProperties {

    /** How user e-mails are hashed before they are kept; NONE keeps them as given. */
    public enum EmailsCryptType {
        NONE(null),
        SHA1("SHA-1"),
        MD5("MD5"),
        SHA256("SHA-256");

        private final String algorithm;

        EmailsCryptType(String algorithm) {
            this.algorithm = algorithm;
        }

        /** The java.security.MessageDigest name, null for NONE. */
        public String getAlgorithm() {
            return algorithm;
        }
    }
}
