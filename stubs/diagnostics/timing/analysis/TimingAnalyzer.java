// Stand-in for the maker's timing diagnostics: b() is the shared analyzer, a() marks an ad shown now.
package diagnostics.timing.analysis;

import android.content.Context;
import android.os.SystemClock;

public final class TimingAnalyzer {
    private static final TimingAnalyzer INSTANCE = new TimingAnalyzer();
    private long lastMark;
    private int marks;

    private TimingAnalyzer() {
    }

    public static TimingAnalyzer b() {
        return INSTANCE;
    }

    public synchronized void a(Context context) {
        lastMark = SystemClock.elapsedRealtime();
        marks++;
    }

    public synchronized long getLastMark() {
        return lastMark;
    }

    public synchronized int getMarkCount() {
        return marks;
    }
}
