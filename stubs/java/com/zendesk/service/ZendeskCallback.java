/*
 * Stand-in for com.zendesk.service.ZendeskCallback of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: the outcome of a call, delivered on the
 * main thread.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
