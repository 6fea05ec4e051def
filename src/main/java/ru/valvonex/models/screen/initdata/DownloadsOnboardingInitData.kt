/*
 * Init data with one flag, close-button visibility, defaulting to false.
 */
package ru.valvonex.models.screen.initdata

class DownloadsOnboardingInitData(
    @JvmField
    var isCloseButtonVisible: Boolean = false
) : ScreenInitData()
