/*
 * Stand-in for com.squareup.whorlwind.Whorlwind, fingerprint-guarded storage, which no registry
 * here serves at a version that works with support library 28. It reports no fingerprint hardware,
 * as an emulator would: canStoreSecurely() is false and reads and writes fail with
 * IllegalStateException, so the app's PIN fallback runs.
 */
package com.squareup.whorlwind;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;

import okio.ByteString;

public final class Whorlwind {

    private final Storage storage;
    private final String keyAlias;

    private Whorlwind(Storage storage, String keyAlias) {
        this.storage = storage;
        this.keyAlias = keyAlias;
    }

    /** A Whorlwind that keeps its values in storage under the key of keyAlias. */
    public static Whorlwind create(Context context, Storage storage, String keyAlias) {
        return new Whorlwind(storage, keyAlias);
    }

    /** False: this device has no fingerprint hardware. */
    public boolean canStoreSecurely() {
        return false;
    }

    /** Fails, since nothing can be stored securely without fingerprint hardware. */
    public Completable write(String name, ByteString value) {
        return Completable.error(Whorlwind::noHardware);
    }

    /** Fails, since nothing can be read back without fingerprint hardware. */
    public Observable<ReadResult> read(String name) {
        return Observable.error(Whorlwind::noHardware);
    }

    public Storage storage() {
        return storage;
    }

    public String keyAlias() {
        return keyAlias;
    }

    private static IllegalStateException noHardware() {
        return new IllegalStateException("Can't store securely: no fingerprint hardware");
    }
}
