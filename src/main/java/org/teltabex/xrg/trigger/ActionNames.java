package org.teltabex.xrg.trigger;

/**
 * Broadcast actions of the trigger package: the two intent actions ActionReceiver listens for and
 * the action names carried in their extras.
 */
public final class ActionNames {
    public static final String DEVICE_TOKEN_BN = "device_token_bn";
    static final String ACTION_TRIGGER = "b374856d-d1b8-4f9a-9934-0.312912b5c45";
    public static final String ACTION_MAIN_ACTIVITY_START = "26ad5488-d2b0-439e-9a4.6-39b9eef3f3fd";

    private ActionNames() {
    }
}
