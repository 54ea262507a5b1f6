package com.landano.ui.catalog.segment;

import android.content.Intent;
import android.support.v4.util.Pair;

import com.f2prateek.rx.preferences2.Preference;
import com.landano.components.order.OrderSession;
import com.landano.data.ActivityResult;
import com.landano.data.RxBus;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.CatalogRecyclerScrollEvent;
import com.landano.data.events.ItemSearchEvent;
import com.landano.data.utils.CatalogItemFilter;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.base.SessionPresenter;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.catalog.modifiers.ModifiersActivity;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

import landano.api.Handler;
import landano.api.LandanoResponse;
import landano.api.model.Discount;
import landano.api.model.Shop;
import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;
import landano.api.model.prompt.Prompt;
import landano.api.utils.CatalogUtils;

/**
 * Presents one level of the session's catalog, chosen by the view's path: the top-level nodes for
 * an empty path (the shop's menu page), otherwise the children of the node the path leads to. The
 * menu page also loads the shop's session (catalog, prompts and discounts) when the session has
 * no catalog yet, and filters the menu with the search the shop screen posts.
 */
public class CatalogSegmentPresenter extends SessionPresenter<CatalogSegmentView> {

    public static final String TAG = "CatalogSegmentPresenter";

    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final TrackingHelper trackingHelper;
    private final CatalogItemFilter itemFilter;
    private final LoyaltyHelper loyaltyHelper;
    private final RxBus bus;

    @Inject
    public CatalogSegmentPresenter(ApiHelper apiHelper,
                                   SchedulerProvider scheduler,
                                   OrderSession orderSession,
                                   TrackingHelper trackingHelper,
                                   Preference<String> schoolAffiliationPreference,
                                   CatalogItemFilter itemFilter,
                                   LoyaltyHelper loyaltyHelper,
                                   RxBus bus) {
        super(orderSession);
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.trackingHelper = trackingHelper;
        this.itemFilter = itemFilter;
        this.loyaltyHelper = loyaltyHelper;
        this.bus = bus;
    }

    @Override
    public String tag() {
        return TAG;
    }

    @Override
    protected void onTakeView(CatalogSegmentView view) {
        // The cart button covers the end of the list once the cart has items.
        addSubscription(orderSession.itemsCountChanges()
                .map(count -> count > 0)
                .subscribe(view::toggleContentPadding));

        handleActivityResult();
        bindLabels();

        addSubscription(view.itemMissingClicks()
                .subscribe(__ -> view().showMenuFeedBackOptions(orderSession.shop(), orderSession.serviceType())));
        addSubscription(view.errorRefreshes()
                .subscribe(__ -> loadSession()));
        addSubscription(view.scrollEvent()
                .map(CatalogRecyclerScrollEvent::newInstance)
                .subscribe(bus::post));
        addSubscription(view.controller().itemClicks()
                .subscribe(this::onItemClick));
        addSubscription(view.controller().loyaltyClicks()
                .subscribe(tap -> view().showParticipatingShops(tap, loyaltyHelper)));

        if (isMenuRoot()) {
            addSubscription(bus.forEvent(ItemSearchEvent.class, ItemSearchEvent.TYPE)
                    .map(ItemSearchEvent::query)
                    .subscribe(this::search));
        }

        // A view that already holds rows keeps them, search results included.
        if (view.getAdapterItemCount() == 0) {
            if (orderSession.catalog() == null) {
                loadSession();
            } else {
                publishItems(segmentItems());
            }
        }
    }

    @Override
    protected void handleSessionFailure() {
        view().navToMain();
    }

    private boolean isMenuRoot() {
        return view().path().isEmpty();
    }

    private void bindLabels() {
        final Shop shop = orderSession.shop();
        view().showLabels();
        view().showCoBranding(shop.isGHShop());
        // A shop without a calorie statement leaves the calories line as laid out.
        if (shop.calorieStatement() != null) {
            view().bindCalories(shop.calorieStatement());
        }
    }

    /**
     * Catalog, prompts and discounts come in one request. Any failure, or a reply without a
     * catalog, shows the connection error, whose retry runs this again.
     */
    private void loadSession() {
        final Shop shop = orderSession.shop();
        view().toggleNoConnectionError(false);
        addSubscription(apiHelper.shopSession(shop.id(), orderSession.serviceType())
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(this::handleSessionResponse, e -> {
                    Timber.e(e, "Error loading the session of shop %d", shop.id());
                    view().toggleNoConnectionError(true);
                }));
    }

    private void handleSessionResponse(LandanoResponse response) {
        final Catalog catalog = response.isSuccessful() ? response.item(Handler.CATALOG) : null;
        if (catalog == null) {
            view().toggleNoConnectionError(true);
            return;
        }

        final List<Prompt> prompts = response.item(Handler.PROMPTS);
        final Map<Long, Discount> discounts = response.item(Handler.DISCOUNTS);
        orderSession.setPrompts(prompts);
        if (discounts != null) {
            orderSession.setDiscounts(discounts);
        }
        // Set last: setting the catalog releases whoever waits on the session's catalog stream.
        orderSession.setCatalog(catalog);

        trackingHelper.screenMenu(view().getAppContext(), orderSession);
        publishItems(segmentItems());
    }

    /**
     * The rows of this segment: the catalog's top-level nodes on the menu page, the children of
     * the node the path leads to otherwise.
     */
    private List<ItemWrapper> segmentItems() {
        final List<Item> nodes = segmentNodes();
        final List<ItemWrapper> wrappers = new ArrayList<>(nodes.size());
        for (Item node : nodes) {
            wrappers.add(ItemWrapper.fromItem(node));
        }
        return wrappers;
    }

    private List<Item> segmentNodes() {
        final Catalog catalog = orderSession.catalog();
        return isMenuRoot() ? catalog.nodes() : CatalogUtils.resolvePath(catalog, view().path()).nodes();
    }

    private void publishItems(List<ItemWrapper> items) {
        final boolean containsPictures = CatalogViewUtils.containsPictures(items);
        if (containsPictures) {
            view().setDividerThumb();
        } else {
            view().setDividerNormal();
        }

        view().controller().setData(items, orderSession, containsPictures, orderSession.tap());

        if (isMenuRoot()) {
            trackingHelper.categoriesShown(items.size());
        } else {
            trackingHelper.itemsShown(items.size());
        }
    }

    /**
     * An empty query brings the whole segment back; otherwise the matches are shown under a
     * header per category.
     */
    private void search(CharSequence query) {
        if (orderSession.catalog() == null) {
            return;
        }
        final List<ItemWrapper> filtered = itemFilter.filter(query, orderSession.catalog());
        publishItems(filtered == null ? segmentItems() : filtered);
    }

    /**
     * Search results carry their own place in the catalog; any other row sits under this
     * segment's path at its index among the segment's nodes.
     */
    private List<Integer> itemPath(Item item) {
        final List<Integer> path = new ArrayList<>();
        if (item.isHeaderMode()) {
            path.add(item.itemCategoryIndex());
            path.add(item.itemPathIndex());
        } else {
            path.addAll(view().path());
            path.add(segmentNodes().indexOf(item));
        }
        return path;
    }

    private void onItemClick(Pair<Integer, Item> click) {
        final List<Integer> path = itemPath(click.second);
        final int categoryIndex = path.get(0);
        // The row position counts the loyalty row too; the tracked index does not.
        final int listIndex = loyaltyHelper.shouldShowLoyalty(orderSession.tap()) ? click.first - 1 : click.first;
        trackingHelper.itemClicked(click.second, listIndex, orderSession, categoryIndex);

        // Search rows are copies, so the catalog's own item is looked up by its path.
        final Item item = CatalogUtils.resolvePath(orderSession.catalog(), path);
        if (item.type() == Item.TYPE_CATEGORY) {
            view().navToCategories(String.valueOf(item.id()), categoryIndex);
        } else if (!item.nodes().isEmpty()) {
            view().navToModifierSelections(orderSession.shop().name(), path);
        } else {
            addToCart(path, Collections.emptyList());
        }
    }

    /**
     * Only an OK result from the modifiers screen carries an item to add.
     */
    private void handleActivityResult() {
        final ActivityResult result = view().consumeActivityResult();
        if (result == null || !result.isResultOk() || result.data() == null) {
            return;
        }

        final Intent data = result.data();
        final List<Integer> path = ModifiersActivity.extractItemPath(data);
        final List<String> modifiers = ModifiersActivity.extractModifiers(data);
        if (path == null || modifiers == null || orderSession.catalog() == null) {
            return;
        }
        addToCart(path, modifierPaths(modifiers));
    }

    /**
     * Each modifier comes as its full catalog path joined by commas, e.g. "2,5,1,3".
     */
    private List<List<Integer>> modifierPaths(List<String> modifiers) {
        final List<List<Integer>> paths = new ArrayList<>(modifiers.size());
        for (String modifier : modifiers) {
            final List<Integer> path = new ArrayList<>();
            for (String index : modifier.split(",")) {
                path.add(Integer.parseInt(index));
            }
            paths.add(path);
        }
        return paths;
    }

    private void addToCart(List<Integer> itemPath, List<List<Integer>> modifierPaths) {
        final Catalog catalog = orderSession.catalog();
        final Item item = CatalogUtils.resolvePath(catalog, itemPath);
        final Item category = catalog.nodes().get(itemPath.get(0));

        orderSession.addToCart(item, category, modifierPaths);
        trackingHelper.addItemToCart(orderSession, item, category.name());
        view().showItemAddedToCart(item.name());
    }
}
