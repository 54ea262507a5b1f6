package com.landano.ui.checkout;

import android.app.Activity;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import landano.api.model.ServiceType;
import standin.StandinApp;

import static com.landano.ui.catalog.ShopMenuTest.openShop;
import static com.landano.ui.catalog.ShopMenuTest.signIn;
import static com.landano.ui.catalog.ShopMenuTest.snackbarText;
import static com.landano.ui.catalog.ShopMenuTest.tap;
import static com.landano.ui.catalog.ShopMenuTest.tapAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Checkout: the cart and its totals as the stand-in prices them; what submitting needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class CheckoutTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartIsPricedAndNeedsAPaymentMethodToBePlaced() throws Exception {
        signIn();
        Activity catalog = tapAndSettle(openShop(102, ServiceType.PICKUP), "Coffee");
        tap(catalog, "Drip Coffee");
        catalog.findViewById(R.id.fab).performClick();
        Activity checkout = Screens.settle(catalog);
        assertEquals(CheckoutActivity.class, checkout.getClass());

        // Library Cafe: 2.10 with 6.25% tax (0.13), no tip by default.
        assertEquals("Library Cafe", text(checkout, R.id.shop_name));
        assertNotNull(com.landano.ui.catalog.ShopMenuTest.find(checkout.findViewById(R.id.cart_wrapper), "Drip Coffee"));
        assertEquals("$2.23", text(checkout, R.id.total_value));
        assertEquals("Place order • $2.23", text(checkout, R.id.submit));

        checkout.findViewById(R.id.submit).performClick();
        Screens.idle(300);
        assertEquals(checkout.getString(R.string.checkout_tender_is_required), snackbarText(checkout));
        assertEquals(CheckoutActivity.class, Screens.settle(checkout).getClass());
    }
}
