/*
 * Represents a step command of next, back or skip as an integer action code. Cached instances
 * cover the three known codes, and predicate methods test which code a given event holds.
 */
package com.landano.data.events;

@SuppressWarnings("unused")
public class NavigationEvent extends BaseEvent {
    public static final String TYPE = "NavigationEvent";

    public static final int ACTION_NEXT = 1;
    public static final int ACTION_BACK = -1;
    public static final int ACTION_SKIP = 2;

    /**
     * These cached instances are returned by next(), back() and skip(), so those factories
     * allocate nothing and always give back the same object.
     */
    private static final NavigationEvent NEXT_EVENT = new NavigationEvent(ACTION_NEXT);
    private static final NavigationEvent BACK_EVENT = new NavigationEvent(ACTION_BACK);
    private static final NavigationEvent SKIP_EVENT = new NavigationEvent(ACTION_SKIP);

    private final int action;

    /**
     * The constructor is public and accepts any int. An action other than 1, -1 or 2 makes isBack,
     * isNext and isSkip all return false.
     */
    public NavigationEvent(int action) {
        this.action = action;
    }

    public static NavigationEvent next() {
        return NEXT_EVENT;
    }

    public static NavigationEvent skip() {
        return SKIP_EVENT;
    }

    public static NavigationEvent back() {
        return BACK_EVENT;
    }

    public int action() {
        return action;
    }

    public boolean isBack() {
        return action == ACTION_BACK;
    }

    public boolean isNext() {
        return action == ACTION_NEXT;
    }

    public boolean isSkip() {
        return action == ACTION_SKIP;
    }

    @Override
    public String type() {
        return TYPE;
    }
}
