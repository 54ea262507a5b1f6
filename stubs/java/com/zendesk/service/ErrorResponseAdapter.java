/*
 * Stand-in for com.zendesk.service.ErrorResponseAdapter of the Zendesk SDK, which no registry here
 * serves at a version that works with support library 28: an ErrorResponse made from a message.
 */
package com.zendesk.service;

public class ErrorResponseAdapter implements ErrorResponse {

    private final String reason;

    public ErrorResponseAdapter(String reason) {
        this.reason = reason;
    }

    @Override
    public String getReason() {
        return reason;
    }

    /** The stand-in talks to no server, so the body is the reason itself. */
    @Override
    public String getResponseBody() {
        return reason;
    }
}
