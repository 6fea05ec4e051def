/*
 * Enumerates profile screen focus targets, each lazily mapped to one FocusKey.
 */
package ru.valvonex.client.screensimpl.profile

internal enum class ProfileFocusKey {
    MENU,
    LOGIN_BUTTON,
    SWITCH_ACCOUNT,
    CERTIFICATE,
    CREATE_CHILD,
    PROFILES,
    PROFILE_SETTINGS,
    SHARE_SUB,
    SUBSCRIPTIONS,
    TILES;

    /**
     * Built once per constant from its ordinal, so reordering constants changes its value.
     */
    val focusKey: FocusKey by lazy {
        FocusKey(ordinal, name)
    }
}
