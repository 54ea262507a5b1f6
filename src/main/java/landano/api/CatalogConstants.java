/*
 * Holds short JSON keys and type codes for catalog data, grouped by the kind of object they appear
 * in. The private constructor prevents instances.
 */
package landano.api;

public class CatalogConstants {
    public static final String ITEMS = "items";
    public static final String STRINGS = "strings";
    public static final String TREE = "tree";
    /**
     * Related Tree and Item
     */
    public static final String NAME = "n";
    public static final String PHOTO_URL = "u";
    /**
     * Tree
     */
    public static final String CHILDREN = "c";
    public static final String TYPE = "t";
    /**
     * Item
     */
    public static final String DESCRIPTION_ID = "e";
    public static final String PRICE = "p";
    public static final String QUANTITY = "q";
    public static final String RESTRICTIONS = "z";
    public static final String DISCOUNTS = "d";
    /**
     * Discounts
     */
    public static final String RELATION_ID = "r";
    /**
     * Modifier and groups
     */
    public static final String MAX_QUANTITY = "x";
    /**
     * Uses the same string as NAME, so its meaning depends on whether the object is a tree or item
     * entry or a modifier or group.
     */
    public static final String MIN_QUANTITY = "n";
    /*
     * Item modifiers and groups
     */
    public static final String OOS = "oos";
    /**
     * item type
     */
    public static final String TYPE_ITEM = "i";
    public static final String TYPE_GROUP = "g";
    public static final String TYPE_MODIFIER = "m";
    /**
     * Shares its string with CHILDREN, but this is a value of the TYPE key, not a key itself.
     */
    public static final String TYPE_CATEGORY = "c";

    private CatalogConstants() {}
}
