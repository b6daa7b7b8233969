package unnamed;

import android.os.SystemClock;

/** Drops a tap that follows the last accepted one within half a second. */
public class ClickUtils {
    private static long lastClick;

    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
