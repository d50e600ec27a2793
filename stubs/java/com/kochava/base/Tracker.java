// Replacement of the Kochava Tracker SDK for this build: records the events it is sent in memory and logs them.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {

    private static final String TAG = "Tracker";
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    private Tracker() {
    }

    public static void configure(Configuration config) {
        Log.d(TAG, "configured, app guid " + config.appGuid + ", log level " + config.logLevel);
    }

    /** Records an event sent by name; it has type 0 and the data given. */
    public static void sendEvent(String eventName, String eventData) {
        Event event = new Event(0).setName(eventName);
        event.data = eventData;
        sendEvent(event);
    }

    public static void sendEvent(Event event) {
        EVENTS.add(event);
        Log.d(TAG, "event " + event);
    }

    /** The events sent so far, oldest first (the live list, so a test may clear it). */
    public static List<Event> getEvents() {
        return EVENTS;
    }

    public static final class Configuration {
        private String appGuid;
        private int logLevel;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }

    public static final class Event {
        private final int type;
        private String name;
        private String data;
        private double price;
        private final Map<String, String> custom = new LinkedHashMap<>();

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setPrice(double price) {
            this.price = price;
            return this;
        }

        public Event addCustom(String key, String value) {
            custom.put(key, value);
            return this;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return type + " " + name + (data != null ? " " + data : "") + (price != 0 ? " " + price : "")
                    + (custom.isEmpty() ? "" : " " + custom);
        }
    }
}
