/*
 * Loads the shop catalog and shows the session's recommendations, in-stock ones first. When a view
 * with no cards is taken and the session has a shop and service type, the catalog request runs
 * with the loading indicator toggled. Its response becomes a map of category to item to modifier
 * names, and each recommendation is checked against that map. Unavailable recommendations are
 * copied with the out-of-stock flag and placed last. A click either shows the out-of-stock dialog
 * or adds the recommendation to the order session and confirms it.
 */
package com.landano.ui.recos;

import com.landano.components.order.OrderSession;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.ApiHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;
import com.landano.ui.base.SessionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;
import landano.api.model.catalog.CartItem;
import landano.api.model.catalog.Catalog;
import landano.api.model.catalog.Item;
import landano.api.model.catalog.Modifier;
import landano.api.model.catalog.Reco;

import timber.log.Timber;

public class RecosPresenter extends SessionPresenter<RecosView> {
  public static final String TAG = "RecosPresenter";

  private final TrackingHelper trackingHelper;
  private final ApiHelper apiHelper;
  private final SchedulerProvider scheduler;
  private final Timber.Tree timber;

  @Inject
  public RecosPresenter(final OrderSession orderSession,
                        final TrackingHelper trackingHelper,
                        final ApiHelper apiHelper,
                        final SchedulerProvider scheduler,
                        final Timber.Tree timber) {
    super(orderSession);
    this.trackingHelper = trackingHelper;
    this.apiHelper = apiHelper;
    this.scheduler = scheduler;
    this.timber = timber;
  }

  @Override
  protected void onTakeView(final RecosView view) {
    // The itemsCount check keeps a view that already holds cards from getting a second copy of
    // each one. Without a shop or service type nothing loads, but clicks are still bound.
    if (view.itemsCount() == 0 && orderSession.shop() != null && orderSession.serviceType() != null) {
        Observable<Catalog> getCatalogReponse = apiHelper.catalog(orderSession.shop().id(), orderSession.serviceType())
            .compose(scheduler.apply());

      // A load error is only logged, so the list stays blank and the empty-state view is not
      // shown.
      addSubscription(
          getCatalogReponse
          .compose(LoadingTransformer.apply(view::toggleLoading))
          .subscribe(this::handleCatalogResponse,
              e -> timber.d("unable to get Catalog in Recos Avtivity", e)));
    }
    bindUiEvents();
  }

  private void handleCatalogResponse(Catalog catalog) {
    // A null or empty catalog returns early, so neither cards nor the empty-state view appear.
    if (catalog == null || catalog.nodes().size() == 0) {
      return;
    }
    checkIfThereAreOOSItems(catalog);
  }

  @Override
  public String tag() {
    return TAG;
  }

  @Override
  protected void handleSessionFailure() {}

  private void bindUiEvents() {
    addSubscription(view().itemClicks().subscribe(this::onClickItem));
  }

  private void onClickItem(final Reco item) {
    if(item.outOfStock()) {
      view().showOOSDialog();
    } else {
      trackingHelper.quickItemClicked(item, orderSession);
      orderSession.addReco(item);
      view().showRecoAddedToCart();
    }
  }

  private void attachItems(final Shop shop, final ServiceType serviceType, final List<Reco> recos) {
    final boolean isListEmpty = recos.isEmpty();
    view().toggleNoRecommendations(isListEmpty);
    if (!isListEmpty) {
      trackingHelper.recosAppear(orderSession);
      // Every card gets the shop's currency, not the reco's own currency field.
      Observable.from(recos).subscribe(item -> view().attachReco(item, shop.currency()));
    }
  }

  private void checkIfThereAreOOSItems(Catalog catalog) {
    final Shop shop = orderSession.shop();
    final ServiceType serviceType = orderSession.serviceType();
    final List<Reco> recos = shop.recos(serviceType);
    List<Reco> inStockRecos = new ArrayList<>();
    List<Reco> outOfStockRecos = new ArrayList<>();
    List<Reco> resultRecos = new ArrayList<>();

    // When the shop has no recos for this service type, resultRecos stays empty and attachItems
    // shows the empty-state view.
    if (!recos.isEmpty()) {
      Map<String, Map<String, HashSet<String>>> catalogMap = createCatalogMap(catalog);

      for (Reco reco : recos) {
        if (itemsInStock(reco, catalogMap)) {
          inStockRecos.add(reco);
        } else {
          Reco oosReco = outOfStock(reco);
          outOfStockRecos.add(oosReco);
        }
      }
      // Both lists keep the shop's order, so in-stock recos appear first in their original order,
      // followed by out-of-stock ones.
      resultRecos.addAll(inStockRecos);
      resultRecos.addAll(outOfStockRecos);
    }
    attachItems(shop, serviceType, resultRecos);
  }

  /**
   * Copies the fields listed in the builder into a new Reco and sets outOfStock, since the flag is
   * set through the builder.
   */
  private Reco outOfStock(Reco reco) {
    return Reco.builder()
        .orderId(reco.orderId())
        .items(reco.items())
        .price(reco.price())
        .comment(reco.comment())
        .currency(reco.currency())
        .serviceType(reco.serviceType())
        .outOfStock(true)
        .build();
  }

  /**
   * A reco counts as in stock only when every cart item's category and item name are keys in the
   * map and each modifier title is among that item's names. For example, a Latte under Coffee with
   * modifier "Oat milk" fails if the catalog lists only "Soy milk" for Latte.
   */
  private Boolean itemsInStock(Reco reco, Map<String, Map<String, HashSet<String>>> catalogMap) {
    for (CartItem item : reco.items()) {
      if (!catalogMap.containsKey(item.category())) {
        return false;
      }
      Map<String, HashSet<String>> catalogItems = catalogMap.get(item.category());
      if (catalogItems != null && !catalogItems.containsKey(item.item())) {
        return false;
      }
      HashSet<String> catModifiersTitles = catalogItems.get(item.item());
      for (Modifier modifier : item.modifiers()) {
        if (catModifiersTitles != null && !catModifiersTitles.contains(modifier.title())) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Top-level nodes are treated as categories, their children as items, the items' children as
   * modifier sections, and those sections' children as modifiers. An out-of-stock category or item
   * is left out entirely, so recos using it fail the check. Out-of-stock modifiers are left out of
   * the name set.
   */
  private Map<String, Map<String, HashSet<String>>> createCatalogMap(Catalog catalog) {
    Map<String, Map<String, HashSet<String>>> categoriesItems = new HashMap<>();
    for (Item catalogItem : catalog.nodes()) {
      if(catalogItem.isOos()) continue;
      Map<String, HashSet<String>> categoryItem = new HashMap<>();
      for (Item item : catalogItem.nodes()) {
        if(item.isOos()) continue;
        HashSet<String> modifiers = new HashSet<>();
        for (Item modifierSection : item.nodes()) {
          for (Item modifier : modifierSection.nodes()) {
            if(!modifier.isOos()) modifiers.add(modifier.name());
          }
        }
        // An item whose name repeats within a category replaces the earlier entry's modifier set;
        // the same holds for category names at 427.
        categoryItem.put(item.name(), modifiers);
      }
      categoriesItems.put(catalogItem.name(), categoryItem);
    }
    return categoriesItems;
  }
}
