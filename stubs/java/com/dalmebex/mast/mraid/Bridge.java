/*
 * Stand-in for com.dalmebex.mast.mraid.Bridge of the MAST/MRAID ad SDK (served by no registry): only
 * the switch the app's developer options set (DeveloperOption.ENABLE_MRAID_LOGGING). The stand-in's
 * plain web view has no MRAID bridge to log, so nothing else reads it.
 */
package com.dalmebex.mast.mraid;

public final class Bridge {

    /** Whether the MRAID bridge logs its calls. */
    public static volatile boolean sIsMraidLoggingEnabled;

    private Bridge() {
    }
}
