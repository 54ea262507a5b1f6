/*
 * Stand-in for com.zendesk.sdk.network.impl.ZendeskConfig of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28. It keeps the settings and identity
 * it is given and hands out the stand-in's local help center and request providers.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.RequestProvider;

import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private final ZendeskHelpCenterProvider helpCenterProvider = new ZendeskHelpCenterProvider(this);
    private final ZendeskRequestProvider requestProvider = new ZendeskRequestProvider(this);
    private final ProviderStore providerStore = new ProviderStore() {
        @Override
        public HelpCenterProvider helpCenterProvider() {
            return helpCenterProvider;
        }

        @Override
        public RequestProvider requestProvider() {
            return requestProvider;
        }
    };

    private volatile boolean initialized;
    private volatile String url;
    private volatile String applicationId;
    private volatile String oauthClientId;
    private volatile Identity identity;

    /** Providers answer with an error until this has been called. */
    public void init(Context context, String url, String applicationId, String oauthClientId) {
        this.url = url;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
        this.initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getZendeskUrl() {
        return url;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOauthClientId() {
        return oauthClientId;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    /** The requests created so far, with their ids, oldest first. */
    public List<CreateRequest> createdRequests() {
        return requestProvider.createdRequests();
    }
}
