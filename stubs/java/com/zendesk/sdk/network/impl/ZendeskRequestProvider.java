/*
 * Stand-in for com.zendesk.sdk.network.impl.ZendeskRequestProvider of the Zendesk SDK, which no
 * registry here serves at a version that works with support library 28. It keeps every request it
 * is given, numbers it and answers with it on the main thread.
 */
package com.zendesk.sdk.network.impl;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.service.ErrorResponseAdapter;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ZendeskRequestProvider implements RequestProvider {

    private static final String TAG = "ZendeskRequest";

    private final ZendeskConfig config;
    private final List<CreateRequest> requests = new ArrayList<>();

    ZendeskRequestProvider(ZendeskConfig config) {
        this.config = config;
    }

    /**
     * Ids count up from 1 in this process. A request without a description is refused, and so is
     * every request before ZendeskConfig.init.
     */
    @Override
    public void createRequest(final CreateRequest request, final ZendeskCallback<CreateRequest> callback) {
        final String error;
        if (!config.isInitialized()) {
            error = "Zendesk is not initialized";
        } else if (request.getDescription() == null || request.getDescription().isEmpty()) {
            error = "A request needs a description";
        } else {
            synchronized (requests) {
                requests.add(request);
                request.setId(String.valueOf(requests.size()));
            }
            error = null;
            Logger.d(TAG, "Created request " + request.getId() + ": " + request.getSubject());
        }
        onMainThread(() -> {
            if (error == null) {
                callback.onSuccess(request);
            } else {
                callback.onError(new ErrorResponseAdapter(error));
            }
        });
    }

    List<CreateRequest> createdRequests() {
        synchronized (requests) {
            return Collections.unmodifiableList(new ArrayList<>(requests));
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
