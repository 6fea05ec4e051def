package ru.valvonex.constants;

/**
 * The code version that requests and statistics events name until the application sets its own
 * (GeneralConstants.sCodeVersion): version, channel and platform, build type and build time.
 */
public final class Api {
    public static final String COD_VERSION = String.join("_", BuildConfig.VERSION_NAME,
            BuildConfig.CHANNEL + BuildConfig.FLAVOR_platform, "release", String.valueOf(BuildConfig.TIMESTAMP));

    private Api() {
    }
}
