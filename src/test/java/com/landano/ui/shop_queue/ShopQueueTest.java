package com.landano.ui.shop_queue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landano.R;
import com.landano.Screens;
import com.landano.data.PrefsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import standin.StandinApp;
import standin.StandinServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shop's order queue, with the user's own order in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class ShopQueueTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** A shop the other jobs' tests do not order at. */
    private static final long SHOP_ID = 106;

    private static int accounts;

    private static String newAccount() {
        String email = "queue" + (++accounts) + "-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "queue-password-1", "Quinn Queue");
        return email;
    }

    /** A new account, signed in the way the app does on start with saved credentials. */
    private static String signIn() throws InterruptedException {
        String email = newAccount();
        Context app = RuntimeEnvironment.getApplication();
        new PrefsHelper(app.getSharedPreferences("landano", Context.MODE_PRIVATE))
                .saveCredentials(email, "queue-password-1").commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Screens.settle(Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return email;
    }

    /** Places a pickup order at the stand-in's store; returns it (the store's Order). */
    private static Object placeOrder(String email, long shopId) throws Exception {
        Field storeField = StandinServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(StandinApp.server());
        Method account = store.getClass().getDeclaredMethod("account", String.class);
        account.setAccessible(true);
        Method addOrder = store.getClass().getDeclaredMethod("addOrder", Class.forName("standin.Store$Account"),
                long.class, String.class, BigDecimal.class, int.class);
        addOrder.setAccessible(true);
        return addOrder.invoke(store, account.invoke(store, email), shopId, "t", new BigDecimal("8.50"), 20);
    }

    private static Object orderField(Object order, String name) throws Exception {
        Field field = order.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(order);
    }

    private static Activity openQueue(long orderNumber, long shopId) throws InterruptedException {
        return Screens.settle(Robolectric.buildActivity(ShopQueueActivity.class,
                ShopQueueActivity.starter(RuntimeEnvironment.getApplication(), orderNumber, shopId)).setup().get());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theQueueShowsMyOrderAndRefreshes() throws Exception {
        String other = newAccount();
        placeOrder(other, SHOP_ID);
        String me = signIn();
        long mine = (Long) orderField(placeOrder(me, SHOP_ID), "number");

        Activity queue = openQueue(mine, SHOP_ID);

        assertEquals("#" + mine, text(queue, R.id.your_order_num));
        int total = Integer.parseInt(text(queue, R.id.total_in_queue_num));
        assertEquals(String.valueOf(total - 1), text(queue, R.id.orders_ahead_num));
        assertEquals(View.GONE, queue.findViewById(R.id.order_ready_message).getVisibility());
        RecyclerView recycler = queue.findViewById(R.id.recycler);
        int starred = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            boolean isMine = String.valueOf(mine).equals(((TextView) row.findViewById(R.id.order_num)).getText().toString());
            assertEquals(isMine ? View.VISIBLE : View.GONE, row.findViewById(R.id.starImage).getVisibility());
            starred += isMine ? 1 : 0;
        }
        assertEquals(1, starred);

        placeOrder(other, SHOP_ID);
        Screens.until(() -> text(queue, R.id.total_in_queue_num).equals(String.valueOf(total + 1)));
        assertEquals(String.valueOf(total + 1), text(queue, R.id.total_in_queue_num));
        assertEquals(String.valueOf(total - 1), text(queue, R.id.orders_ahead_num));
    }

    @Test
    public void readyOrderIsAnnouncedAndAMissingQueueIsUnavailable() throws Exception {
        String me = signIn();
        Object order = placeOrder(me, SHOP_ID);
        long mine = (Long) orderField(order, "number");
        Field status = order.getClass().getDeclaredField("status");
        status.setAccessible(true);
        status.set(order, "ready");

        Activity queue = openQueue(mine, SHOP_ID);
        assertEquals(View.VISIBLE, queue.findViewById(R.id.order_ready_message).getVisibility());
        assertEquals(queue.getString(R.string.order_ready_for_pickup, mine), text(queue, R.id.order_ready_message));
        assertEquals("0", text(queue, R.id.orders_ahead_num));

        // An order that is not in the shop's queue, and a shop the server does not know.
        for (long shopId : new long[]{SHOP_ID, 9999}) {
            Activity missing = openQueue(987654, shopId);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertEquals(missing.getString(R.string.realtime_tracking_not_available),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            Screens.idle();
            assertTrue(missing.isFinishing());
        }
    }
}
