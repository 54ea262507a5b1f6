/*
 * Holds a minimum and a maximum quantity as an immutable pair. It is Serializable because Item's
 * parcel code writes it with writeSerializable.
 */
package landano.api.model.catalog;

import java.io.Serializable;

public class Restrictions implements Serializable {

    private final int minQuantity;
    private final int maxQuantity;

    public Restrictions(int pMinQuantity, int pMaxQuantity) {
        minQuantity = pMinQuantity;
        maxQuantity = pMaxQuantity;
    }

    public int minQuantity() {
        return minQuantity;
    }

    public int maxQuantity() {
        return maxQuantity;
    }

}
