/*
 * Implements ShopsParser by handing the response and the Gson instance to a new FuncCollectShops
 * on every call and returning its observable of ShopsBundle.
 */
package com.landano.data.api;

import com.google.gson.Gson;
import com.landano.ui.shop_list.FuncCollectShops;

import javax.inject.Inject;

import rx.Observable;

import landano.api.LandanoResponse;

public class ParseShops implements ShopsParser {
    @Inject
    public ParseShops() {
    }

    @Override
    public Observable<ShopsBundle> collectShops(LandanoResponse response, Gson gson) {
        return new FuncCollectShops().call(response, gson);
    }
}
