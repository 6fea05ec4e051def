package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent
import ru.valvonex.models.screen.ProfileAction

/**
 * Init data для возврата результата действия над профилем.
 */
class PopupProfileActionResultInitData(
    @JvmField val profileAction: ProfileAction,
    @JvmField val isChildProfile: Boolean,
    @JvmField val errorMessage: String?,
    @JvmField val rocketParents: List<RocketParent>?
) : PopupScreenInitData()
