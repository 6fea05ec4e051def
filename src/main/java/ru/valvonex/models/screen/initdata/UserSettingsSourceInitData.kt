package ru.valvonex.models.screen.initdata

/**
 * The profile screen, where the user's settings are, put at the root of the profile tab once the
 * child popup is done (ChildPopupScreenPresenter); like ChildLockScreenInitData, the flag is
 * ProfileScreenInitData's focus on the chosen profile.
 */
class UserSettingsSourceInitData @JvmOverloads constructor(needToSetFocusOnChosenProfile: Boolean = false) :
    ProfileScreenInitData(needToSetFocusOnChosenProfile)
