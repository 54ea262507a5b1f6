/*
 * Stand-in for com.squareup.whorlwind.ReadResult of Whorlwind, which no registry here serves at a
 * version that works with support library 28: one step of a fingerprint-guarded read.
 */
package com.squareup.whorlwind;

import okio.ByteString;

public final class ReadResult {

    public enum ReadState {
        /** Waiting for the user's finger. */
        NEEDS_AUTH,
        /** Finished: value holds what was read, or null if nothing was stored. */
        READY,
        /** A failed attempt the user can retry, such as a finger moved too fast. */
        RECOVERABLE_ERROR,
        /** The finger was not recognised. */
        AUTHORIZATION_ERROR,
        /** Reading cannot go on, such as after too many attempts. */
        UNRECOVERABLE_ERROR
    }

    public final ReadState readState;
    /** The fingerprint framework's code for the state, -1 when there is none. */
    public final int code;
    /** A message for the user, null when there is none. */
    public final CharSequence message;
    public final ByteString value;

    public ReadResult(ReadState readState, int code, CharSequence message, ByteString value) {
        this.readState = readState;
        this.code = code;
        this.message = message;
        this.value = value;
    }
}
