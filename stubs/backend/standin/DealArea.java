/*
 * Stand-in for the app's backend server: the deals ("taps") API of TapsService, on the
 * endpoint_taps_api base. GET taps/ answers the deals at the shops of the user's campus, GET
 * taps-for-order/?order_id= those one of the user's orders counted for; both as arrays of the
 * app's Tap (CampusStore.tapJson).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

final class DealArea implements StandinServer.Area {

    private static final String TAPS_API = "/core/api-proxy/users/taps/public/v2/";

    private Store store;
    private CampusStore campus;

    @Override
    public void install(StandinServer server) {
        this.store = server.store;
        this.campus = server.campus;
        server.rawRoute(TAPS_API + "taps/", request -> taps(request.expect("GET").account));
        server.rawRoute(TAPS_API + "taps-for-order/", request -> tapsForOrder(request.expect("GET")));
    }

    private JsonElement taps(Store.Account account) {
        long now = System.currentTimeMillis();
        List<Long> shopIds = new ArrayList<>();
        Long campusId;
        synchronized (store) {
            campusId = account.campusId;
        }
        for (CampusStore.Shop shop : campus.shopsOfCampus(campusId)) {
            shopIds.add(shop.id);
        }
        return taps(campus.dealsFor(shopIds, account, now), account, now);
    }

    private JsonElement tapsForOrder(StandinServer.RawRequest request) {
        long orderId = request.longParameter("order_id");
        Store.Order order = store.order(orderId);
        if (order == null || order.account != request.account) {
            throw new StandinServer.Failure(404, StandinServer.ERROR_NOT_FOUND, "Unknown order " + orderId);
        }
        return taps(campus.dealsOf(order), request.account, System.currentTimeMillis());
    }

    private JsonArray taps(List<CampusStore.Deal> deals, Store.Account account, long now) {
        JsonArray array = new JsonArray();
        for (CampusStore.Deal deal : deals) {
            array.add(campus.tapJson(deal, account, now));
        }
        return array;
    }
}
