/*
 * Stand-in for parts of the device vendor's device-info service SDK that are not in the tree (its
 * AIDL service interface and callback, the parcelable DTO, the listener, BuildConfig) and that no
 * registry serves: only what the SDK code in ru.evlatix.services.published.deviceinfo calls. The
 * service itself runs only on the vendor's devices.
 */
package ru.evlatix.services.published.deviceinfo;

public final class BuildConfig {
    /** Version of the vendor framework this SDK is written for; the stand-in knows none. */
    public static final String PUBLIC_SALUTE_FRAMEWORK_VERSION = "";
}
