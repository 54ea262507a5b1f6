/*
 * Passes order status parsing straight to the library parser and returns its result unchanged,
 * while the constructor still runs the application component's injection on the instance.
 */
package com.landano.data.api;

import android.content.Context;

import com.landano.LandanoApp;

import landano.api.model.OrderStatus;
import landano.api.processors.OrderStatusProcessor;

public class AppOrderStatusProcessor extends OrderStatusProcessor {

    public AppOrderStatusProcessor(Context context) {
        LandanoApp.from(context).appComponent().inject(this);
    }

    @Override
    public OrderStatus process(String value) {
        return super.process(value);
    }


}
