/*
 * Stand-in for com.zopim.android.sdk.api.ZopimChat of the Zopim chat SDK, which no registry here
 * serves at a version that works with support library 28. It keeps the account key and visitor it
 * is given and the messages the chat screen sends, so that a test can read them back.
 */
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZopimChat {

    private static String accountKey;
    private static VisitorInfo visitorInfo;
    private static final List<String> sentMessages = new ArrayList<>();

    private ZopimChat() {
    }

    public static synchronized void init(String key) {
        accountKey = key;
    }

    public static synchronized String getAccountKey() {
        return accountKey;
    }

    public static synchronized void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static synchronized VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    /** Keeps a message the visitor sent. */
    public static synchronized void send(String message) {
        sentMessages.add(message);
    }

    /** Every message sent so far in this process, oldest first. */
    public static synchronized List<String> getSentMessages() {
        return Collections.unmodifiableList(new ArrayList<>(sentMessages));
    }

    /**
     * The settings of one chat session, handed to the chat screen in its intent.
     */
    public static class SessionConfig implements Serializable {
        private String[] tags = new String[0];

        public SessionConfig() {
        }

        /** Labels the chat session carries, such as "Order ID: 42". */
        public SessionConfig tags(String... tags) {
            this.tags = tags.clone();
            return this;
        }

        public List<String> getTags() {
            return Collections.unmodifiableList(Arrays.asList(tags));
        }
    }
}
