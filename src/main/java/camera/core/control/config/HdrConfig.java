package camera.core.control.config;

/** Whether captures are taken in HDR mode. */
public class HdrConfig {
    public static boolean enabled;
}
