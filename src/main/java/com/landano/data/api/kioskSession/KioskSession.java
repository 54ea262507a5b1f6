/*
 * Session status mapped by Gson; isPending is true only when status is exactly the string pending.
 */
package com.landano.data.api.kioskSession;

import com.google.gson.annotations.SerializedName;

public class KioskSession {
    @SerializedName("status")
    String status;

    public String status() {
        return status;
    }

    public boolean isPending() {
        return status().equals("pending");
    }
}
