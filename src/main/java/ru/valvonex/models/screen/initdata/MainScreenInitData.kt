package ru.valvonex.models.screen.initdata

/**
 * Both flags default to false, so a bare MainScreenInitData() asks for neither behaviour.
 */
class MainScreenInitData(
        @JvmField
        val shouldSkipFirstOnEnter: Boolean = false,
        @JvmField
        val shouldCallSuccessLoginPullOverlay: Boolean = false,
) : ScreenInitData()
