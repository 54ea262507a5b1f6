package com.landano.components.order;

import android.support.v4.util.ArrayMap;

import com.landano.data.api.taps.Tap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

import landano.api.model.Address;
import landano.api.model.Discount;
import landano.api.model.SchoolAffiliation;
import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Modifier;
import landano.api.model.catalog.Reco;
import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.PromptAnswer;
import landano.api.utils.CatalogUtils;

/**
 * This class holds the current information about the order being built by the user. There's 3
 * important pieces of information:
 *
 * <ul>
 *     <li>The shop selected / currently being browsed</li>
 *     <li>The service type (Dine-In, Delivery, etc) currently chosen for the order</li>
 *     <li>The catalog for the current shop</li>
 * </ul>
 *
 * These 3 items define an 'order session'.
 */
public class OrderSession {

    Shop shop;
    ServiceType serviceType;
    List<CartItem> cart;
    List<Prompt> prompts;
    Map<Long, PromptAnswer> promptAnswers;
    Catalog catalog;
    Tap tap;
    List<SchoolAffiliation> affiliations;
    Map<Long, Discount> discounts;
    BigDecimal tip;

    String comment;
    Address deliveryAddress;

    private final SerializedSubject<Integer, Integer> itemsCountSubject = BehaviorSubject.create(0).toSerialized();
    private final SerializedSubject<Catalog, Catalog> catalogStream = new SerializedSubject<>(BehaviorSubject.<Catalog>create());

    /**
     * Creates a new order session.
     *
     * @param shop        The shop for this session. The user should be building an order for
     *                    this shop.
     * @param serviceType The service type for this session (Dine-In, Delivery, etc)
     */
    public void initialize(Shop shop, ServiceType serviceType) {
        reset();
        this.shop = shop;
        this.serviceType = serviceType;
        this.cart = new ArrayList<>();
    }

    /**
     * Resets all the session values. This moves the session to to a "pending to be created"
     * state.
     */
    public void reset() {
        shop = null;
        serviceType = null;
        cart = null;
        prompts = null;
        promptAnswers = null;
        catalog = null;
        discounts = null;
        tip = null;
        comment = null;
        deliveryAddress = null;
        tap = null;
        itemsCountSubject.onNext(0);
        catalogStream.onNext(null);
        affiliations = null;
    }

    /**
     * Returns the shop for the current session. The current shop is the place where the user is
     * building an order at, or null if there's no shop set.
     */
    public Shop shop() {
        return shop;
    }

    /**
     * Returns the service type for the current session, or null if there's no session.
     */
    public ServiceType serviceType() {
        return serviceType;
    }

    public List<CartItem> cart() {
        return cart;
    }

    /**
     * The catalog for the current session
     */
    public Catalog catalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
        this.catalogStream.onNext(catalog);
    }

    public Tap tap() {
        return tap;
    }

    public void setTap(Tap tap) {
        this.tap = tap;
    }

    public List<SchoolAffiliation> affiliations() {
        return affiliations;
    }

    public void setAffiliations(List<SchoolAffiliation> affiliations) {
        this.affiliations = affiliations;
    }

    public List<Prompt> prompts() {
        return prompts;
    }

    public void setPrompts(List<Prompt> prompts) {
        this.prompts = prompts;
    }

    public void putPromptAnswer(PromptAnswer answer) {
        if (this.promptAnswers == null) {
            this.promptAnswers = new ArrayMap<>();
        }
        this.promptAnswers.put(answer.promptId(), answer);
    }

    /**
     * Returns the answers to the prompts for this order session, or null if no answer was added.
     */
    public Map<Long, PromptAnswer> promptAnswers() {
        return promptAnswers == null ? null : Collections.unmodifiableMap(promptAnswers);
    }

    /**
     * Returns the discounts for this order session, or null if there are no discounts.
     */
    public Map<Long, Discount> discounts() {
        return discounts;
    }

    public void setDiscounts(Map<Long, Discount> discounts) {
        this.discounts = discounts;
    }

    public void addToCart(Item item, Item category, List<List<Integer>> itemPaths) {
        List<Modifier> modifiers = createModifiers(itemPaths);

        CartItem cartItem = CartItem.builder()
                .id(System.nanoTime())
                .category(category.name())
                .item(item.name())
                .quantity(1)
                .modifiers(modifiers)
                .currency(shop().currency())
                .price(CatalogUtils.calculatePrice(item.price(), 1, modifiers))
                .jsonPayload(CatalogUtils.payload(item, category, 1, itemPaths, catalog))
                .isMeal(item.isMeal())
                .build();

        this.cart.add(cartItem);
        sendItemsCount();
    }

    private List<Modifier> createModifiers(List<List<Integer>> modifierPaths) {
        return Observable.from(modifierPaths)
                .map(path -> CatalogUtils.resolvePath(catalog, path))
                .map(modifierItem ->
                        Modifier.builder()
                                .title(modifierItem.name())
                                .quantity(1)
                                .price(modifierItem.price())
                                .build()
                ).toList().toBlocking().first();
    }

    public void removeFromCart(CartItem item) {
        if (this.cart.remove(item)) {
            sendItemsCount();
        }
    }

    public BigDecimal tip() {
        return tip;
    }

    public void setTip(BigDecimal tip) {
        this.tip = tip;
    }

    public boolean isInSession() {
        return this.shop != null;
    }

    public int itemsCount() {
        return cart.size();
    }

    public Observable<Integer> itemsCountChanges() {
        return itemsCountSubject.asObservable().distinctUntilChanged();
    }

    private void sendItemsCount() {
        itemsCountSubject.onNext(itemsCount());
    }

    public void addReco(Reco reco) {
        cart.addAll(reco.items());
        sendItemsCount();
    }

    public String comment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Address deliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public BigDecimal cartTotal() {
        return Observable.from(cart())
                .reduce(BigDecimal.ZERO, (total, item) -> total.add(item.price().multiply(BigDecimal.valueOf(item.quantity()))))
                .toBlocking()
                .firstOrDefault(BigDecimal.ZERO);
    }

    public Observable<Catalog> catalogStream() {
        return catalogStream.asObservable();
    }
}
