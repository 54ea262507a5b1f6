/*
 * Stand-in for com.zendesk.sdk.network.impl.ProviderStore of the Zendesk SDK, which no registry
 * here serves at a version that works with support library 28: what
 * ZendeskConfig.INSTANCE.provider() returns.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.RequestProvider;

public interface ProviderStore {

    HelpCenterProvider helpCenterProvider();

    RequestProvider requestProvider();
}
