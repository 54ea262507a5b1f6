/*
 * Operations the catalog presenter drives on its screen: theming, the category pager and its tab
 * selection, the checkout button and its clicks, and navigation.
 */
package com.landano.ui.catalog;

import com.landano.components.order.OrderSession;

import rx.Observable;

import landano.api.model.ServiceType;

public interface CatalogView {

    void applyTheme(ServiceType serviceType);

    CategoriesPagerAdapter adapter();

    void toggleFab(boolean show);

    Observable<Void> fabClicks();

    void navToCheckout(OrderSession orderSession);

    void navToMain();

    void selectTabAtIndex(int index);

    int categoryIndex();
}
