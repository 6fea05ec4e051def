/*
 * Holds two flags for the main screen when it opens, and both are false by default.
 */
package ru.valvonex.models.screen.initdata

class MainScreenInitData(
        @JvmField
        var shouldSkipFirstOnEnter: Boolean = false,
        @JvmField
        var shouldCallSuccessLoginPullOverlay: Boolean = false,
) : ScreenInitData()
