package capture.engine.core.state;

/** Whether the live camera effect was switched on this session. */
public class EffectState {
    public static boolean effectApplied;
}
