package ru.valvonex.appcore.entity;

/**
 * Static access to the server clock for code that cannot have TimeProvider injected. TimeProvider
 * registers itself here when it is built; until then the device clock is used.
 */
public final class LegacyTime {

    public static volatile ServerTimeProvider sTime;

    private LegacyTime() {
    }

    /**
     * Server time in milliseconds, or the device time while no provider is registered.
     */
    public static long currentTimeMillis() {
        final ServerTimeProvider time = sTime;
        return time != null ? time.getServerTime() : System.currentTimeMillis();
    }
}
