/*
 * Wraps greenrobot EventBus's default instance. post wraps a type code and data in an EventCenter,
 * which is delivered to the subscriber methods of registered objects.
 */
package com.fennomex.camera.lite.utils;

import org.greenrobot.eventbus.EventBus;

/** App-wide events (a type code and data) over the default EventBus. */
public final class EventBusHelper {
    public interface IEventReceiver {
        void onEventMainThread(EventCenter eventCenter);
    }

    public static class EventCenter<T> {
        private final int type;
        private final T data;

        public EventCenter(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }

    private EventBusHelper() {
    }

    public static void register(Object subscriber) {
        // The isRegistered check avoids the exception greenrobot throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(int type, Object data) {
        EventBus.getDefault().post(new EventCenter<>(type, data));
    }
}
