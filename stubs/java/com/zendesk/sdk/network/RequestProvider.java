/*
 * Stand-in for com.zendesk.sdk.network.RequestProvider of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28.
 */
package com.zendesk.sdk.network;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

public interface RequestProvider {

    /** Sends the request; the callback gets it back with its new id. */
    void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback);
}
