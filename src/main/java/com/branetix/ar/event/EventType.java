/*
 * A single event class reused for many notifications, told apart only by the string in eventType.
 * Receivers compare that string and then read whichever value the sender set. The values default
 * to 0 and null, so a receiver cannot tell an unset value from a sent 0.
 */
package com.branetix.ar.event;

/**
 * A tagged EventBus event: eventType names what happened ("type_pay_success", "type_pay_select",
 * "type_hb_show_loading", "Refresh", ...), with an optional int or String value.
 */
public class EventType {
    /**
     * The only tag defined as a constant here; other tags are passed as string literals, so a
     * mistyped literal will never match.
     */
    public static final String TYPE_MULTI_SELECT = "type_multi_select";

    private String eventType;
    private int integerValue;
    private String stringValue;

    public EventType() {
    }

    /**
     * Leaves integerValue at 0 and stringValue null; set them afterwards if the receiver needs a
     * value.
     */
    public EventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public int getIntegerValue() {
        return integerValue;
    }

    public void setIntegerValue(int integerValue) {
        this.integerValue = integerValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }
}
