/*
 * Part of the stand-in for Google Places (play-services-places), which no registry here serves at
 * a version that works with support library 28: the list behind AutocompletePredictionBuffer and
 * PlaceBuffer, as a DataBuffer of play-services-base and a Result.
 */
package com.google.android.gms.location.places;

import android.os.Bundle;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataBuffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

abstract class ListDataBuffer<T> implements DataBuffer<T>, Result {

    private final Status status;
    private List<T> items;
    private boolean released;

    ListDataBuffer(Status status, List<? extends T> items) {
        this.status = status;
        this.items = new ArrayList<>(items);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public synchronized int getCount() {
        return items.size();
    }

    @Override
    public synchronized T get(int position) {
        return items.get(position);
    }

    @Override
    public Bundle getMetadata() {
        return null;
    }

    @Override
    public void close() {
        release();
    }

    @Override
    public synchronized boolean isClosed() {
        return released;
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return new ArrayList<>(items).iterator();
    }

    @Override
    public Iterator<T> singleRefIterator() {
        return iterator();
    }

    /** Drops the items; the buffer is empty afterwards. */
    @Override
    public synchronized void release() {
        items = Collections.emptyList();
        released = true;
    }
}
