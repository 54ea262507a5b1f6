package com.landano.data;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

/**
 * One result delivered to onActivityResult, kept by a view until its presenter consumes it.
 */
public final class ActivityResult {

    private final int requestCode;
    private final int resultCode;
    @Nullable
    private final Intent data;

    public ActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int requestCode() {
        return requestCode;
    }

    public boolean isResultOk() {
        return resultCode == Activity.RESULT_OK;
    }

    /**
     * The result intent; null when the finished screen set none, as for most cancellations.
     */
    @Nullable
    public Intent data() {
        return data;
    }
}
