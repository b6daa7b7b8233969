package camera.kit.core.capture;

/** Values of the current capture reported with its event: the brightness offset and the start time. */
public class AnalyticsTracker {
    public static float brightness = -1;
    public static long captureTime;
}
