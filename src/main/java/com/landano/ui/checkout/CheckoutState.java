/*
 * Holds the checkout screen's observable state as twelve RxJava 1 BehaviorSubjects, one per value:
 * shop, cart, club and other sub totals, address, tender, tip, order total, ETA, comment, loading
 * and the credit-card flag. Each accessor hands out the subject itself, so whoever holds the state
 * can both push values with onNext and subscribe. CheckoutView.takeState receives an instance, so
 * the view and whoever feeds the subjects share the same objects.
 */
package com.landano.ui.checkout;

import com.landano.data.model.OrderTotal;
import com.landano.data.model.TipModel;

import java.util.List;

import rx.subjects.BehaviorSubject;

import landano.api.model.Address;
import landano.api.model.Shop;
import landano.api.model.SubTotal;
import landano.api.model.Tender;
import landano.api.model.catalog.CartItem;

class CheckoutState {

    /**
     * Every subject is created without a default value, so a subscriber gets nothing until the
     * first onNext and afterwards receives the latest value immediately on subscribe.
     */
    private final BehaviorSubject<Shop> shop = BehaviorSubject.create();
    private final BehaviorSubject<List<CartItem>> cart = BehaviorSubject.create();
    /**
     * Holds one SubTotal, whereas subTotals holds a list; the two subjects are set independently.
     */
    private final BehaviorSubject<SubTotal> club = BehaviorSubject.create();
    private final BehaviorSubject<List<SubTotal>> subTotals = BehaviorSubject.create();
    private final BehaviorSubject<Address> address = BehaviorSubject.create();
    private final BehaviorSubject<Tender> tender = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> creditCardRequired = BehaviorSubject.create();
    private final BehaviorSubject<OrderTotal> orderTotal = BehaviorSubject.create();
    private final BehaviorSubject<TipModel> tip = BehaviorSubject.create();
    private final BehaviorSubject<String> eta = BehaviorSubject.create();
    private final BehaviorSubject<String> comment = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> loading = BehaviorSubject.create();

    public BehaviorSubject<Shop> shop() {
        return shop;
    }

    public BehaviorSubject<List<CartItem>> cart() {
        return cart;
    }

    public BehaviorSubject<SubTotal> club() {
        return club;
    }

    public BehaviorSubject<List<SubTotal>> subTotals() {
        return subTotals;
    }

    public BehaviorSubject<Address> address() {
        return address;
    }

    public BehaviorSubject<Tender> tender() {
        return tender;
    }

    public BehaviorSubject<OrderTotal> orderTotal() {
        return orderTotal;
    }

    public BehaviorSubject<TipModel> tip() {
        return tip;
    }

    public BehaviorSubject<String> eta() {
        return eta;
    }

    public BehaviorSubject<String> comment() {
        return comment;
    }

    public BehaviorSubject<Boolean> loading() {
        return loading;
    }

    public BehaviorSubject<Boolean> creditCardRequired() { return creditCardRequired; }
}
