/*
 * Turns a JSON array of tender balances into a map from tender id to balance text. The balance
 * stays a string as sent. Each element needs tender_id and balance, and if two elements share a
 * tender_id, the later one wins. The map has no defined order.
 */
package landano.api.processors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import landano.api.Processor;

public class TenderBalanceProcessor implements Processor<Map<Long, String>> {
    @Override
    public Map<Long, String> process(String source) throws JSONException {
        JsonArray balances = new JsonParser().parse(source).getAsJsonArray();
        Map<Long, String> tenderBalances = new HashMap<>();

        for (int index = 0; index < balances.size(); index++) {
            JsonObject balanceJsonObject = balances.get(index).getAsJsonObject();
            long tenderId = balanceJsonObject.get("tender_id").getAsLong();
            String balanceString = balanceJsonObject.get("balance").getAsString();

            tenderBalances.put(tenderId, balanceString);
        }

        return tenderBalances;
    }
}
