package com.landano.data.events;

public class ShopsRequestRefreshEvent extends BaseEvent {
    public static final String TYPE = "ShopsRequestRefreshEvent";

    /**
     * Stateless, so one shared instance serves every get() call; the constructor is private.
     */
    private static final ShopsRequestRefreshEvent INSTANCE = new ShopsRequestRefreshEvent();

    public static ShopsRequestRefreshEvent get() {
        return INSTANCE;
    }

    private ShopsRequestRefreshEvent(){
    }

    @Override
    public String type() {
        return TYPE;
    }
}
