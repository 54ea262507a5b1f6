/*
 * Makes the library payment methods parser constructible by injection through a no-argument
 * constructor.
 */
package com.landano.data.api;

import javax.inject.Inject;

import landano.api.processors.PaymentMethodsProcessor;

public class AppPaymentMethodsProcessor extends PaymentMethodsProcessor {

    @Inject
    public AppPaymentMethodsProcessor() {}
}
