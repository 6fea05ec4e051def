package ru.valvonex.models.screen.initdata

/**
 * Init data для экрана создания профиля и установки пин-кода.
 */
class ProfileCreatedAndPinSetInitData(
    profileId: Long = -1L,
    postfix: String = "",
    needToSwitchToProfile: Boolean = false
) : ScreenInitData()
