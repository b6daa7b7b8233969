/*
 * Keeps a static list of receivers and delivers each posted event to all of them on the main
 * thread. A post from the main thread dispatches at once; a post from another thread is queued on
 * the main handler. Registration and the dispatch snapshot share the class lock.
 */
package com.fennomex.camera.lite.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** App-wide event relay: receivers get each posted {@link EventCenter} on the main thread. */
public class EventBus {
    private static final List<IEventReceiver> receivers = new ArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public interface IEventReceiver {
        void onEventMainThread(EventCenter event);

        default void onEventsChanged() {
        }
    }

    public static class EventCenter<T> {
        private final int code;
        private final T data;

        public EventCenter(int code) {
            this(code, null);
        }

        public EventCenter(int code, T data) {
            this.code = code;
            this.data = data;
        }

        public int getEventCode() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public int getType() {
            return code;
        }

        public T getData() {
            return data;
        }
    }

    public static synchronized void register(IEventReceiver receiver) {
        // Null and already-registered receivers are ignored, so each receiver gets each event
        // once.
        if (receiver != null && !receivers.contains(receiver)) receivers.add(receiver);
    }

    public static synchronized void unregister(IEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public static void post(final EventCenter event) {
        if (Looper.myLooper() == Looper.getMainLooper()) dispatch(event);
        else handler.post(() -> dispatch(event));
    }

    private static void dispatch(EventCenter event) {
        List<IEventReceiver> copy;
        synchronized (EventBus.class) {
            // Dispatch works on a copy, so receivers may register or unregister during delivery
            // without disturbing the loop.
            copy = new ArrayList<>(receivers);
        }
        for (IEventReceiver r : copy) r.onEventMainThread(event);
    }
}
