/*
 * Stand-in for com.zendesk.sdk.model.access.Identity of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: who the app's requests come from.
 */
package com.zendesk.sdk.model.access;

public interface Identity {
}
