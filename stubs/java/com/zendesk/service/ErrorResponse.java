/*
 * Stand-in for com.zendesk.service.ErrorResponse of the Zendesk SDK, which no registry here serves
 * at a version that works with support library 28: why a call failed.
 */
package com.zendesk.service;

public interface ErrorResponse {

    String getReason();

    String getResponseBody();
}
