/*
 * Abstract root for event objects, each of which names its kind through type().
 */
package com.landano.data.events;

public abstract class BaseEvent {
    public abstract String type();

}
