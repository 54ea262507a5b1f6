/*
 * Stand-in for the app's backend server: the shops' menus and the rules their orders are priced
 * by, read from the data file standin/catalogs.json on the class path (keyed by shop id). Answers
 * a menu in the form CatalogProcessor reads: a "strings" table that names and descriptions index
 * into, the nodes by id under "items", and their nesting under "tree".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Catalogs {

    static final String RESOURCE = "standin/catalogs.json";

    /** A node of a menu: a category, an item, a group of modifiers or a modifier. */
    static final class Node {
        /** "c", "i", "g" or "m", as Item.typeFromString reads it. */
        final String type;
        final long id;
        final String name;
        final String description;
        /** Null for categories and groups. */
        final BigDecimal price;
        final String calories;
        final List<Long> discountIds;
        final boolean outOfStock;
        final boolean alcohol;
        /** The service types ("t", "d") the node is sold for; empty for all. */
        final Set<String> serviceTypes;
        /** A group's bounds on how many of its modifiers one item takes; max 0 has no bound. */
        final int min;
        final int max;
        final List<Node> children = new ArrayList<>();
        Node parent;

        Node(String type, JsonObject json) {
            this.type = type;
            this.id = json.get("id").getAsLong();
            this.name = json.get("name").getAsString();
            this.description = json.has("description") ? json.get("description").getAsString() : "";
            this.price = json.has("price") ? new BigDecimal(json.get("price").getAsString()) : null;
            this.calories = json.has("calories") ? json.get("calories").getAsString() : null;
            this.discountIds = longs(json.getAsJsonArray("discounts"));
            this.outOfStock = json.has("out_of_stock") && json.get("out_of_stock").getAsBoolean();
            this.alcohol = json.has("alcohol") && json.get("alcohol").getAsBoolean();
            this.serviceTypes = new HashSet<>();
            if (json.has("service_types")) {
                for (JsonElement serviceType : json.getAsJsonArray("service_types")) {
                    serviceTypes.add(serviceType.getAsString());
                }
            }
            this.min = json.has("min") ? json.get("min").getAsInt() : 0;
            this.max = json.has("max") ? json.get("max").getAsInt() : 0;
        }

        boolean soldFor(String serviceType) {
            return serviceTypes.isEmpty() || serviceTypes.contains(serviceType);
        }

        Node child(long childId) {
            for (Node child : children) {
                if (child.id == childId) {
                    return child;
                }
            }
            return null;
        }
    }

    /** A shop's menu with the rules its orders are priced and served by. */
    static final class Shop {
        final long id;
        final String name;
        final String phone;
        final String currency;
        final Long campusId;
        final double latitude;
        final double longitude;
        /** How far from the shop it delivers; 0 when it does not deliver. */
        final double deliveryRadiusKm;
        final BigDecimal taxRate;
        final BigDecimal deliveryFee;
        /** The smallest cart total per service type it takes; no entry: the service is not offered. */
        final Map<String, BigDecimal> minimumAmount = new HashMap<>();
        final int prepMinutes;
        final int deliveryMinutes;
        /** How far behind the times it promises the shop runs (orders come late by this much). */
        final int runningLateMinutes;
        /** The tender types ("CC", "SC") it takes. */
        final Set<String> accepts = new HashSet<>();
        final JsonObject tip;
        /** Discount definitions by id: description, short_description, service_types, percent. */
        final JsonObject discounts;
        final JsonArray prompts;
        final List<Node> categories = new ArrayList<>();
        private final Map<Long, Node> nodes = new HashMap<>();

        Shop(long id, JsonObject json) {
            this.id = id;
            this.name = json.get("name").getAsString();
            this.phone = json.get("phone").getAsString();
            this.currency = json.get("currency").getAsString();
            this.campusId = json.has("campus_id") ? json.get("campus_id").getAsLong() : null;
            JsonObject location = json.getAsJsonObject("location");
            this.latitude = location.get("lat").getAsDouble();
            this.longitude = location.get("lng").getAsDouble();
            this.deliveryRadiusKm = json.get("delivery_radius_km").getAsDouble();
            this.taxRate = new BigDecimal(json.get("tax_rate").getAsString());
            this.deliveryFee = new BigDecimal(json.get("delivery_fee").getAsString());
            for (Map.Entry<String, JsonElement> minimum : json.getAsJsonObject("minimum_amount").entrySet()) {
                minimumAmount.put(minimum.getKey(), new BigDecimal(minimum.getValue().getAsString()));
            }
            this.prepMinutes = json.get("prep_minutes").getAsInt();
            this.deliveryMinutes = json.get("delivery_minutes").getAsInt();
            this.runningLateMinutes = json.has("running_late_minutes") ? json.get("running_late_minutes").getAsInt() : 0;
            for (JsonElement type : json.getAsJsonArray("accepts")) {
                accepts.add(type.getAsString());
            }
            this.tip = json.getAsJsonObject("tip");
            this.discounts = json.getAsJsonObject("discounts");
            this.prompts = json.getAsJsonArray("prompts");
            for (JsonElement category : json.getAsJsonArray("menu")) {
                categories.add(read(category.getAsJsonObject(), "c", null));
            }
        }

        private Node read(JsonObject json, String type, Node parent) {
            Node node = new Node(type, json);
            node.parent = parent;
            if (nodes.put(node.id, node) != null) {
                throw new IllegalStateException("Shop " + id + " uses node id " + node.id + " twice");
            }
            String childKey = "c".equals(type) ? "items" : "i".equals(type) ? "groups" : "g".equals(type) ? "modifiers" : null;
            if (childKey != null && json.has(childKey)) {
                String childType = "c".equals(type) ? "i" : "i".equals(type) ? "g" : "m";
                for (JsonElement child : json.getAsJsonArray(childKey)) {
                    node.children.add(read(child.getAsJsonObject(), childType, node));
                }
            }
            return node;
        }

        boolean offers(String serviceType) {
            return minimumAmount.containsKey(serviceType);
        }

        Node node(long nodeId) {
            return nodes.get(nodeId);
        }

        /** The discounts for serviceType, as DiscountsProcessor reads them, keyed by id. */
        JsonObject discountsFor(String serviceType) {
            JsonObject answer = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : discounts.entrySet()) {
                JsonObject definition = entry.getValue().getAsJsonObject();
                if (!contains(definition.getAsJsonArray("service_types"), serviceType)) {
                    continue;
                }
                JsonObject discount = new JsonObject();
                discount.addProperty("is_loyalty", false);
                discount.add("service_types", definition.get("service_types"));
                discount.addProperty("description", definition.get("description").getAsString());
                discount.addProperty("short_description", definition.get("short_description").getAsString());
                discount.addProperty("progress", "");
                answer.add(entry.getKey(), discount);
            }
            return answer;
        }

        /** The percentage off a discount gives for serviceType, or null when it does not apply. */
        BigDecimal discountPercent(long discountId, String serviceType) {
            JsonElement definition = discounts.get(String.valueOf(discountId));
            if (definition == null
                    || !contains(definition.getAsJsonObject().getAsJsonArray("service_types"), serviceType)) {
                return null;
            }
            return new BigDecimal(definition.getAsJsonObject().get("percent").getAsString());
        }

        /** The prompts asked for serviceType, as PromptsProcessor reads them. */
        JsonArray promptsFor(String serviceType) {
            JsonArray answer = new JsonArray();
            for (JsonElement prompt : prompts) {
                JsonObject definition = prompt.getAsJsonObject();
                if (!definition.has("service_types")
                        || contains(definition.getAsJsonArray("service_types"), serviceType)) {
                    answer.add(definition);
                }
            }
            return answer;
        }

        /** The menu for serviceType in the form CatalogProcessor reads. */
        JsonObject wireCatalog(String serviceType) {
            JsonArray strings = new JsonArray();
            Map<String, Integer> stringIndex = new HashMap<>();
            JsonObject items = new JsonObject();
            JsonArray tree = new JsonArray();
            strings.add("");
            stringIndex.put("", 0);
            for (Node category : categories) {
                JsonObject branch = wire(category, serviceType, strings, stringIndex, items);
                if (branch != null) {
                    tree.add(branch);
                }
            }
            JsonObject catalog = new JsonObject();
            catalog.add("strings", strings);
            catalog.add("items", items);
            catalog.add("tree", tree);
            return catalog;
        }

        private JsonObject wire(Node node, String serviceType, JsonArray strings,
                                Map<String, Integer> stringIndex, JsonObject items) {
            if (!node.soldFor(serviceType)) {
                return null;
            }
            JsonArray children = new JsonArray();
            for (Node child : node.children) {
                JsonObject branch = wire(child, serviceType, strings, stringIndex, items);
                if (branch != null) {
                    children.add(branch);
                }
            }
            if ("c".equals(node.type) && children.size() == 0) {
                return null;
            }
            JsonObject item = new JsonObject();
            item.addProperty("n", index(node.name, strings, stringIndex));
            item.addProperty("e", index(node.description, strings, stringIndex));
            item.addProperty("t", node.type);
            if (node.price != null) {
                item.addProperty("p", node.price);
            }
            if (node.calories != null) {
                item.addProperty("cal", node.calories);
            }
            if (node.outOfStock) {
                item.addProperty("oos", true);
            }
            if (!node.discountIds.isEmpty()) {
                JsonArray discountIds = new JsonArray();
                for (Long discountId : node.discountIds) {
                    if (discountPercent(discountId, serviceType) != null) {
                        discountIds.add(discountId);
                    }
                }
                item.add("d", discountIds);
            }
            if ("g".equals(node.type)) {
                JsonObject restrictions = new JsonObject();
                restrictions.addProperty("n", node.min);
                restrictions.addProperty("x", node.max);
                item.add("z", restrictions);
            }
            items.add(String.valueOf(node.id), item);

            JsonObject branch = new JsonObject();
            branch.addProperty("r", String.valueOf(node.id));
            if (children.size() > 0) {
                branch.add("c", children);
            }
            return branch;
        }

        private static int index(String text, JsonArray strings, Map<String, Integer> stringIndex) {
            Integer index = stringIndex.get(text);
            if (index == null) {
                index = strings.size();
                strings.add(text);
                stringIndex.put(text, index);
            }
            return index;
        }
    }

    private final Map<Long, Shop> shops = new LinkedHashMap<>();

    Catalogs() {
        InputStream in = Catalogs.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("Missing class path resource " + RESOURCE);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                if (entry.getKey().startsWith("_")) {
                    continue;
                }
                long id = Long.parseLong(entry.getKey());
                shops.put(id, new Shop(id, entry.getValue().getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The shop with this id, or null. */
    Shop shop(long id) {
        return shops.get(id);
    }

    /** The shops that have a menu, in the order of the data file. */
    List<Shop> shops() {
        return Collections.unmodifiableList(new ArrayList<>(shops.values()));
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return false;
        }
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static List<Long> longs(JsonArray array) {
        List<Long> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsLong());
            }
        }
        return list;
    }
}
